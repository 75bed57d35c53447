/*
 * Connects NCRActivity's layout views to its fields and click handling. bind() looks up four
 * required views by id from source, casts each one into the matching field on target, and routes
 * clicks on the back and delete buttons to target.onViewClicked through debounced listeners.
 * unbind() clears the same four fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class NCRActivity$$ViewBinder<T extends NCRActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method; ButterKnife uses it in its error when a
    // required view is missing.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // Both button listeners pass the clicked view on, so onViewClicked tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.recV_nc_recommend, "field 'recVNcRecommend'");
    target.recVNcRecommend = finder.castView(view, R.id.recV_nc_recommend, "field 'recVNcRecommend'");
    view = finder.findRequiredView(source, R.id.imgbtn_detele, "field 'imgbtnDetele' and method 'onViewClicked'");
    target.imgbtnDetele = finder.castView(view, R.id.imgbtn_detele, "field 'imgbtnDetele'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here, so the target holds no views after unbinding.
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.recVNcRecommend = null;
    target.imgbtnDetele = null;
  }
}
