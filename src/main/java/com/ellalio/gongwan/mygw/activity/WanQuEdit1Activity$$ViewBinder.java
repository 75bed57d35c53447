/*
 * Looks up the required back button in the editor layout and stores it in the activity's field;
 * unbind sets it back to null. Unlike the comment screen's binder, no click listener is attached
 * here.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class WanQuEdit1Activity$$ViewBinder<T extends WanQuEdit1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
  }

  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
  }
}
