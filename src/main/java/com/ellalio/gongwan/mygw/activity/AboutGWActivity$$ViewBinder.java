/*
 * Connects AboutGWActivity to its layout: bind finds five views by ID and stores them in the
 * activity's fields. It sends clicks on the back button and both rows to one handler, and unbind
 * clears the fields again. Binding must happen after the layout is set, because every lookup is
 * required.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class AboutGWActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.AboutGWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it holds only the view just found until its field and listener are
    // set.
    View view;
    // findRequiredView fails with this description if the layout lacks the ID.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // All three clickable views share onViewClicked, which tells them apart by view ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rv_aboutgw_about, "field 'rvAboutgwAbout' and method 'onViewClicked'");
    target.rvAboutgwAbout = finder.castView(view, R.id.rv_aboutgw_about, "field 'rvAboutgwAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_aboutgw_share, "field 'rvAboutgwShare' and method 'onViewClicked'");
    target.rvAboutgwShare = finder.castView(view, R.id.rv_aboutgw_share, "field 'rvAboutgwShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.versions, "field 'versions'");
    target.versions = finder.castView(view, R.id.versions, "field 'versions'");
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's references to the views; the listeners set in bind stay on the views.
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvAboutgwAbout = null;
    target.rvAboutgwShare = null;
    target.versions = null;
  }
}
