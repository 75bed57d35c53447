/*
 * Binds the detail screen's views into a WanQuDetailActivity. bind looks up each required view in
 * source by resource id, casts it to the type of the matching target field and assigns it. For
 * nine of those views it also attaches a click listener that passes the clicked view to
 * target.onViewClicked, whose switch on the view id tells the clicks apart. unbind reverses the
 * assignments by setting every bound field back to null.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

/**
 * Generic over T so one binder serves WanQuDetailActivity and any subclass; it writes the fields
 * directly, so they cannot be private in the activity.
 */
public class WanQuDetailActivity$$ViewBinder<T extends WanQuDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast result is stored on the target, and its
    // listener attached, before the next findRequiredView overwrites it, so each listener lands on
    // the view found just above it.
    View view;
    // findRequiredView fails with this description if the id is absent from source, so a layout
    // without one of these ids stops binding here instead of leaving a null field. The text names
    // the field and the method that depend on the view.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the title get a field but no listener; only ids whose description
    // mentions a method receive one.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_more, "field 'imgbtnMore' and method 'onViewClicked'");
    target.imgbtnMore = finder.castView(view, R.id.imgbtn_more, "field 'imgbtnMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wqd_finder, "field 'tvWqdFinder'");
    target.tvWqdFinder = finder.castView(view, R.id.tv_wqd_finder, "field 'tvWqdFinder'");
    view = finder.findRequiredView(source, R.id.rv_wqd_finder, "field 'rvWqdFinder'");
    target.rvWqdFinder = finder.castView(view, R.id.rv_wqd_finder, "field 'rvWqdFinder'");
    view = finder.findRequiredView(source, R.id.iv_wqd, "field 'ivWqd'");
    target.ivWqd = finder.castView(view, R.id.iv_wqd, "field 'ivWqd'");
    view = finder.findRequiredView(source, R.id.tv_wqd_name, "field 'tvWqdName'");
    target.tvWqdName = finder.castView(view, R.id.tv_wqd_name, "field 'tvWqdName'");
    view = finder.findRequiredView(source, R.id.tv_wqd_renshu, "field 'tvWqdRenshu'");
    target.tvWqdRenshu = finder.castView(view, R.id.tv_wqd_renshu, "field 'tvWqdRenshu'");
    view = finder.findRequiredView(source, R.id.tv_wqd_money, "field 'tvWqdMoney'");
    target.tvWqdMoney = finder.castView(view, R.id.tv_wqd_money, "field 'tvWqdMoney'");
    view = finder.findRequiredView(source, R.id.rv_wqd_money, "field 'rvWqdMoney'");
    target.rvWqdMoney = finder.castView(view, R.id.rv_wqd_money, "field 'rvWqdMoney'");
    view = finder.findRequiredView(source, R.id.tv_wqd_intro, "field 'tvWqdIntro'");
    target.tvWqdIntro = finder.castView(view, R.id.tv_wqd_intro, "field 'tvWqdIntro'");
    view = finder.findRequiredView(source, R.id.tv_wqd_notice, "field 'tvWqdNotice'");
    target.tvWqdNotice = finder.castView(view, R.id.tv_wqd_notice, "field 'tvWqdNotice'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.tv_wqd_address, "field 'tvWqdAddress'");
    target.tvWqdAddress = finder.castView(view, R.id.tv_wqd_address, "field 'tvWqdAddress'");
    // The id and field keep the spelling rv_wqd_adress and rvWqdAdress. The lookup must match the
    // layout id exactly, so renaming only one side breaks binding.
    view = finder.findRequiredView(source, R.id.rv_wqd_adress, "field 'rvWqdAdress' and method 'onViewClicked'");
    target.rvWqdAdress = finder.castView(view, R.id.rv_wqd_adress, "field 'rvWqdAdress'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wqd_nearby_playmate, "field 'llWqdNearbyPlaymate' and method 'onViewClicked'");
    target.llWqdNearbyPlaymate = finder.castView(view, R.id.ll_wqd_nearby_playmate, "field 'llWqdNearbyPlaymate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wqd_nearby_serve, "field 'llWqdNearbyServe' and method 'onViewClicked'");
    target.llWqdNearbyServe = finder.castView(view, R.id.ll_wqd_nearby_serve, "field 'llWqdNearbyServe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wqd_weather, "field 'llWqdWeather' and method 'onViewClicked'");
    target.llWqdWeather = finder.castView(view, R.id.ll_wqd_weather, "field 'llWqdWeather'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wqd_voice_nav, "field 'llWqdVoiceNav' and method 'onViewClicked'");
    target.llWqdVoiceNav = finder.castView(view, R.id.ll_wqd_voice_nav, "field 'llWqdVoiceNav'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_wqs_feature is cast to the field's declared type, a WebView in the activity; castView
    // fails with the description if the layout element has another type.
    view = finder.findRequiredView(source, R.id.tv_wqs_feature, "field 'tvWqsFeature'");
    target.tvWqsFeature = finder.castView(view, R.id.tv_wqs_feature, "field 'tvWqsFeature'");
    view = finder.findRequiredView(source, R.id.btn_i_want_play, "field 'btnIWantPlay' and method 'onViewClicked'");
    target.btnIWantPlay = finder.castView(view, R.id.btn_i_want_play, "field 'btnIWantPlay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment row is the last of the nine clickable views. All nine reach the same
    // onViewClicked, matching the id list in the activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.rv_wqd_comment, "field 'rvWqdComment' and method 'onViewClicked'");
    target.rvWqdComment = finder.castView(view, R.id.rv_wqd_comment, "field 'rvWqdComment'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity no longer references
   * its views. Listeners set on the views themselves are left in place.
   */
  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnMore = null;
    target.tvWqdFinder = null;
    target.rvWqdFinder = null;
    target.ivWqd = null;
    target.tvWqdName = null;
    target.tvWqdRenshu = null;
    target.tvWqdMoney = null;
    target.rvWqdMoney = null;
    target.tvWqdIntro = null;
    target.tvWqdNotice = null;
    target.iv3 = null;
    target.tvWqdAddress = null;
    target.rvWqdAdress = null;
    target.llWqdNearbyPlaymate = null;
    target.llWqdNearbyServe = null;
    target.llWqdWeather = null;
    target.llWqdVoiceNav = null;
    target.tvWqsFeature = null;
    target.btnIWantPlay = null;
    target.rvWqdComment = null;
  }
}
