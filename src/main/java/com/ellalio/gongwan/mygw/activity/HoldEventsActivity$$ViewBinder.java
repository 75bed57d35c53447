/*
 * Butter Knife binder for HoldEventsActivity: bind looks up the back button, the title and the
 * list view by id in the given source and assigns them to the activity's fields, and unbind sets
 * the same three fields back to null.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class HoldEventsActivity$$ViewBinder<T extends HoldEventsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is absent, and castView
    // checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.recV_hold_events, "field 'recVHoldEvents'");
    target.recVHoldEvents = finder.castView(view, R.id.recV_hold_events, "field 'recVHoldEvents'");
  }

  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.recVHoldEvents = null;
  }
}
