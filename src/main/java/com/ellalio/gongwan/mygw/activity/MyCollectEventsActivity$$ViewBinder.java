/*
 * Binds MyCollectEventsActivity's back button, title, tab strip, pager and container layout to
 * their views, and routes the back button's click to the activity's onViewClicked. Each id is
 * required, so bind needs the content view set first. unbind nulls the five fields but does not
 * remove the click listener from the view.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.view.NoScrollViewpager;
import com.ellalio.gongwan.mygw.view.PagerSlidingTabStrip;

public class MyCollectEventsActivity$$ViewBinder<T extends MyCollectEventsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener ignores quick repeated taps, so a double tap on back does not call
    // onViewClicked a second time before the first call is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vp_mycollect, "field 'vpMycollect'");
    target.vpMycollect = finder.castView(view, R.id.vp_mycollect, "field 'vpMycollect'");
    view = finder.findRequiredView(source, R.id.ll_mycollect, "field 'llMycollect'");
    target.llMycollect = finder.castView(view, R.id.ll_mycollect, "field 'llMycollect'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.tabs = null;
    target.vpMycollect = null;
    target.llMycollect = null;
  }
}
