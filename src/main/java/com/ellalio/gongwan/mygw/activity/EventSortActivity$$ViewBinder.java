/*
 * Binds EventSortActivity's views for ButterKnife. bind looks up the back button, title text and
 * event list by id through the Finder, casts each one and stores it in the activity's
 * package-visible fields, then wires the back button to onViewClicked. unbind clears the same
 * three fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class EventSortActivity$$ViewBinder<T extends EventSortActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the source, so a
    // layout without any of these views stops binding.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // DebouncingOnClickListener ignores repeated clicks that arrive together, so a burst of taps
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rv_event_sort, "field 'rvEventSort'");
    target.rvEventSort = finder.castView(view, R.id.rv_event_sort, "field 'rvEventSort'");
  }

  /**
   * Nulls the view fields so the activity no longer holds them after unbinding; the click listener
   * stays set on the view itself.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvEventSort = null;
  }
}
