/*
 * Copies six views from SearchActivity's layout into the activity's fields, and clears them again.
 * bind looks up each id in the source with findRequiredView, which in ButterKnife throws if the id
 * is absent and names the field in its message. castView then casts the view to the field's
 * declared type. unbind sets the same six fields back to null, so the activity no longer holds
 * those views after unbinding.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ellalio.gongwan.mygw.R;

public class SearchActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.SearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the exception thrown when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.imgbtn_search, "field 'imgbtnSearch'");
    target.imgbtnSearch = finder.castView(view, R.id.imgbtn_search, "field 'imgbtnSearch'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.et = null;
    target.imgSearch = null;
    target.ll = null;
    target.imgbtnSearch = null;
    target.llTitleBar = null;
  }
}
