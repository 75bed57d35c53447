/*
 * Binds AlterPwdActivity's back button, title, confirm button and three password fields to its
 * fields. Clicks on both buttons go to onViewClicked with the clicked view, and unbind nulls all
 * six fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class AlterPwdActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.AlterPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the ID, binding fails and the description names
    // the field and method affected.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // pwd holds the current password, and pwd1 and pwd2 the new one twice, as AlterPwdActivity
    // checks.
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.pwd1, "field 'pwd1'");
    target.pwd1 = finder.castView(view, R.id.pwd1, "field 'pwd1'");
    view = finder.findRequiredView(source, R.id.pwd2, "field 'pwd2'");
    target.pwd2 = finder.castView(view, R.id.pwd2, "field 'pwd2'");
  }

  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.btnSure = null;
    target.pwd = null;
    target.pwd1 = null;
    target.pwd2 = null;
  }
}
