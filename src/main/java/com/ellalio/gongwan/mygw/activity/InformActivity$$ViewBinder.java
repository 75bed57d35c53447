/*
 * Binds InformActivity's annotated view fields to views found in the given source, and sends
 * clicks on three of them to onViewClicked; unbind clears the same fields again. bind must run
 * after the layout is set, because every lookup is a required one and fails when the id is absent.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class InformActivity$$ViewBinder<T extends InformActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found first and then cast, and the quoted description is used in the error
    // message when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.iv_event, "field 'ivEvent'");
    target.ivEvent = finder.castView(view, R.id.iv_event, "field 'ivEvent'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'tvEventTitle'");
    target.tvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'tvEventTitle'");
    view = finder.findRequiredView(source, R.id.et_inform_details, "field 'etInformDetails' and method 'onViewClicked'");
    target.etInformDetails = finder.castView(view, R.id.et_inform_details, "field 'etInformDetails'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap on the submit button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_putin, "field 'tvPutin' and method 'onViewClicked'");
    target.tvPutin = finder.castView(view, R.id.tv_putin, "field 'tvPutin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are set to null; the click listeners set in bind stay attached to the
    // views themselves.
    target.txtTitle = null;
    target.ivEvent = null;
    target.tvEventTitle = null;
    target.etInformDetails = null;
    target.imgbtnBack = null;
    target.tvPutin = null;
  }
}
