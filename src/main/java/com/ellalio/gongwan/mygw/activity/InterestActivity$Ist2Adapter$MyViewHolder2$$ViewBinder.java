/*
 * Binds the two views of a catalog row: bind finds the text view and the check box by id inside
 * the row's view and assigns them to the holder's fields, and unbind clears both.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class InterestActivity$Ist2Adapter$MyViewHolder2$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.InterestActivity.Ist2Adapter.MyViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_interest, "field 'itemInterest'");
    target.itemInterest = finder.castView(view, R.id.item_interest, "field 'itemInterest'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.itemInterest = null;
    target.checkBox = null;
  }
}
