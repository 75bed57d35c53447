/*
 * Connects MoreWanBanActivity's banner, back button, title, filter button and other-players card
 * fields to views in the inflated layout, and clears them again. bind finds each id with
 * findRequiredView, then castView converts the view to the field's declared type; unbind sets the
 * same five fields back to null, so the target keeps no view references after unbinding.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;
import com.zhouwei.mzbanner.MZBannerView;

public class MoreWanBanActivity$$ViewBinder<T extends MoreWanBanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_filter, "field 'imgbtnFilter'");
    target.imgbtnFilter = finder.castView(view, R.id.imgbtn_filter, "field 'imgbtnFilter'");
    view = finder.findRequiredView(source, R.id.btn_other, "field 'btnOther'");
    target.btnOther = finder.castView(view, R.id.btn_other, "field 'btnOther'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnFilter = null;
    target.btnOther = null;
  }
}
