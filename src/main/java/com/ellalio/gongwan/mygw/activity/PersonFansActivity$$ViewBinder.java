/*
 * Binds the back button, the title text and the rv_np list of PersonFansActivity to its fields,
 * and unbinds them. Each findRequiredView lookup fails with the quoted field name when the id is
 * absent from the layout; unbind sets the three fields back to null so the activity stops holding
 * the views.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class PersonFansActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.PersonFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rv_np, "field 'rvNp'");
    target.rvNp = finder.castView(view, R.id.rv_np, "field 'rvNp'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvNp = null;
  }
}
