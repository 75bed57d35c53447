/*
 * Wires MeActivity's views to its fields and to its click handler through ButterKnife's finder.
 * bind looks up six views by id and casts each into the matching field. The back button and the
 * four menu rows get a click listener that forwards to onViewClicked, so one switch on the view id
 * handles them all. txtTitle only gets a field. unbind clears the same six fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class MeActivity$$ViewBinder<T extends MeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each of these ids must exist in the inflated content view.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener drops rapid repeated clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rv_me_login, "field 'rvMeLogin' and method 'onViewClicked'");
    target.rvMeLogin = finder.castView(view, R.id.rv_me_login, "field 'rvMeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_me_about, "field 'rvMeAbout' and method 'onViewClicked'");
    target.rvMeAbout = finder.castView(view, R.id.rv_me_about, "field 'rvMeAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_me_sc, "field 'rvMeSc' and method 'onViewClicked'");
    target.rvMeSc = finder.castView(view, R.id.rv_me_sc, "field 'rvMeSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_me_settings, "field 'rvMeSettings' and method 'onViewClicked'");
    target.rvMeSettings = finder.castView(view, R.id.rv_me_settings, "field 'rvMeSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity no longer holds the views after unbinding.
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvMeLogin = null;
    target.rvMeAbout = null;
    target.rvMeSc = null;
    target.rvMeSettings = null;
  }
}
