/*
 * Connects the views of a SetHeightActivity to its fields and sends clicks on its back and finish
 * controls to onViewClicked. bind looks up each view by id in the source and casts it to the
 * field's type before storing it. unbind clears the same four fields. The fields are therefore
 * usable only between a bind and the next unbind.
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

public class SetHeightActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.SetHeightActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is not in the layout, so
    // imgbtn_back, txt_title, imgbtn_finish and et_height must all exist there.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, which filters some double taps.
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
    view = finder.findRequiredView(source, R.id.et_height, "field 'etHeight'");
    target.etHeight = finder.castView(view, R.id.et_height, "field 'etHeight'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnFinish = null;
    target.etHeight = null;
  }
}
