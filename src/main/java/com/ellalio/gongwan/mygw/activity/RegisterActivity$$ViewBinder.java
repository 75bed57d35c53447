/*
 * Wires RegisterActivity's layout views to its fields and to its click handling. bind looks up
 * each view by id in source, casts it to the field's type and stores it on target. For the back,
 * code and finish buttons it also installs a debouncing listener that forwards to
 * target.onViewClicked, which tells the three apart by view id. unbind clears the same ten fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the bound layout lacks
    // this id, so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd1, "field 'etPwd1'");
    target.etPwd1 = finder.castView(view, R.id.et_pwd1, "field 'etPwd1'");
    // tv_clause gets no listener here; its click handler is set in RegisterActivity.onCreate.
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'tv_clause'");
    target.tv_clause = finder.castView(view, R.id.tv_clause, "field 'tv_clause'");
  }

  /**
   * Only the fields are cleared; the listeners installed by bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgbtnBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.code = null;
    target.ll3 = null;
    target.etPwd = null;
    target.btnFinish = null;
    target.etPwd1 = null;
    target.tv_clause = null;
  }
}
