/*
 * Wires CertificationActivity's layout views into its fields and routes clicks from the back
 * button, both ID image views and the submit button to the same onViewClicked method, which tells
 * them apart by view id. bind() must run before any of those fields is read, and unbind() clears
 * them again. Each lookup's description string names the field and method it serves, so a missing
 * view can be reported by name.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so every
    // one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and both text fields get no listener; only views described with "and method
    // 'onViewClicked'" are made clickable here.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.et_cc_name, "field 'etCcName'");
    target.etCcName = finder.castView(view, R.id.et_cc_name, "field 'etCcName'");
    view = finder.findRequiredView(source, R.id.et_cc_num, "field 'etCcNum'");
    target.etCcNum = finder.castView(view, R.id.et_cc_num, "field 'etCcNum'");
    view = finder.findRequiredView(source, R.id.iv_cc_id1, "field 'ivCcId1' and method 'onViewClicked'");
    target.ivCcId1 = finder.castView(view, R.id.iv_cc_id1, "field 'ivCcId1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cc_id2, "field 'ivCcId2' and method 'onViewClicked'");
    target.ivCcId2 = finder.castView(view, R.id.iv_cc_id2, "field 'ivCcId2'");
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

  /**
   * Nulling every bound field drops the activity's references to the views; the click listeners
   * set in bind() stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.etCcName = null;
    target.etCcNum = null;
    target.ivCcId1 = null;
    target.ivCcId2 = null;
    target.tvPutin = null;
  }
}
