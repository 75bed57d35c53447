/*
 * Wires the views of NCRDetailsActivity's layout into its fields and sends clicks on the back and
 * share buttons to the activity's onViewClicked. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. unbind nulls the same four
 * fields so the activity stops holding the views. bind must run after the layout is set, because
 * findRequiredView fails when an id is absent.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class NCRDetailsActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.NCRDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing-view error can say
    // which binding needed this id.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
    target.imgbtnShare = finder.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'");
    // Same listener shape as the back button; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recV_ncr_details, "field 'recVNcrDetails'");
    target.recVNcrDetails = finder.castView(view, R.id.recV_ncr_details, "field 'recVNcrDetails'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnShare = null;
    target.recVNcrDetails = null;
  }
}
