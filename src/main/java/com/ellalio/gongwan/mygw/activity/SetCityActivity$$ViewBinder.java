/*
 * Wires SetCityActivity's four views into its fields and routes clicks on the back and finish
 * views to onViewClicked. Each view is found with findRequiredView, which throws and names the
 * field if the id is missing, and then castView casts it to the field's type. Both click listeners
 * are DebouncingOnClickListener instances, which drop a click that arrives while an earlier
 * debounced click is still being handled. unbind nulls the four fields but leaves the listeners on
 * the views.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class SetCityActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.SetCityActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // Same target method as the back button; onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.imgbtn_finish, "field 'imgbtnFinish' and method 'onViewClicked'");
    target.imgbtnFinish = finder.castView(view, R.id.imgbtn_finish, "field 'imgbtnFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnFinish = null;
    target.etCity = null;
  }
}
