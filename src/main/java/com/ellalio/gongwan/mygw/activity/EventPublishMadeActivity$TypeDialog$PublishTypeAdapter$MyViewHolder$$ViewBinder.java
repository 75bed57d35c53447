/*
 * Finds the icon and name views in one row of the type dialog's list and stores them on the row
 * holder. unbind clears both fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class EventPublishMadeActivity$TypeDialog$PublishTypeAdapter$MyViewHolder$$ViewBinder<T extends EventPublishMadeActivity.TypeDialog.PublishTypeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required, so a row layout that lacks either one makes bind throw, and the message
   * names the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_iv, "field 'typeIv'");
    target.typeIv = finder.castView(view, R.id.type_iv, "field 'typeIv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
  }

  @Override public void unbind(T target) {
    target.typeIv = null;
    target.typeTv = null;
  }
}
