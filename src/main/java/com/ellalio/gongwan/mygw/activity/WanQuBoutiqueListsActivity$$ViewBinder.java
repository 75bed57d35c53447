/*
 * Connects WanQuBoutiqueListsActivity to its layout: bind looks up each view by id, fails if it is
 * absent, and stores it in the matching field, and unbind clears those fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;

public class WanQuBoutiqueListsActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.WanQuBoutiqueListsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The back button gets a debouncing click listener, so taps that arrive together call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rv_wanqub_lists, "field 'rvWanquBLists'");
    target.rvWanquBLists = finder.castView(view, R.id.rv_wanqub_lists, "field 'rvWanquBLists'");
  }

  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvWanquBLists = null;
  }
}
