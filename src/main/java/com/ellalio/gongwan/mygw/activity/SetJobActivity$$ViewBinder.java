/*
 * Binds the title, back, finish and job-entry views of a SetJobActivity to its fields. Both the
 * back and finish controls are wired to onViewClicked. unbind nulls the four fields that bind
 * filled, and leaves the listeners in place.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class SetJobActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.SetJobActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string passed here appears in the error when the id is missing, and names
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // Clicks pass through a debouncing listener, so a click that arrives before the previous one
    // is re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_finish, "field 'imgbtnFinish' and method 'onViewClicked'");
    target.imgbtnFinish = finder.castView(view, R.id.imgbtn_finish, "field 'imgbtnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_job is the only input on this screen. Its cast must succeed for the EditText field, or
    // binding fails before any click can be handled.
    view = finder.findRequiredView(source, R.id.et_job, "field 'etJob'");
    target.etJob = finder.castView(view, R.id.et_job, "field 'etJob'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnFinish = null;
    target.etJob = null;
  }
}
