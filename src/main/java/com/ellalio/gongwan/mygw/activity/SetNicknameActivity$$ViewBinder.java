/*
 * Ties the title, back, finish and nickname views of a SetNicknameActivity to its fields. Clicks
 * on back and finish are forwarded to onViewClicked. unbind resets those four fields to null, so
 * they are valid only between a call to bind and the next unbind.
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

public class SetNicknameActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.SetNicknameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If imgbtn_back is missing from the layout, findRequiredView fails here, and the message
    // names both imgbtnBack and onViewClicked.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_finish, "field 'imgbtnFinish' and method 'onViewClicked'");
    target.imgbtnFinish = finder.castView(view, R.id.imgbtn_finish, "field 'imgbtnFinish'");
    // Both click listeners call the same method. The activity tells back and finish apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field is bound last. Any missing id above it stops binding before this point.
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnFinish = null;
    target.etNickname = null;
  }
}
