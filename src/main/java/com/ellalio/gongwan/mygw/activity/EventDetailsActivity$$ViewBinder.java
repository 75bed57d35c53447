/*
 * Connects EventDetailsActivity to its inflated layout. bind looks up 33 views by resource id,
 * casts each one to the type of its matching field and stores it on the activity. For 8 of those
 * views it also installs a click listener that forwards to the activity's single onViewClicked
 * handler. unbind nulls the same 33 fields. bind writes straight into the activity's fields from
 * another class in the same package, so those fields must not be private. ButterKnife.bind in the
 * activity runs bind, and it only works after the layout has been set.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

/**
 * T is bounded by EventDetailsActivity, so target exposes every annotated field and onViewClicked
 * without a cast.
 */
public class EventDetailsActivity$$ViewBinder<T extends EventDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The quoted text only names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.iv_wzo_event, "field 'ivWzoEvent'");
    // castView casts to the field's declared type, which here is MyImageView. A layout element of
    // another type ends in a cast error that names this field.
    target.ivWzoEvent = finder.castView(view, R.id.iv_wzo_event, "field 'ivWzoEvent'");
    view = finder.findRequiredView(source, R.id.tv_wzo_title, "field 'tvWzoTitle'");
    target.tvWzoTitle = finder.castView(view, R.id.tv_wzo_title, "field 'tvWzoTitle'");
    view = finder.findRequiredView(source, R.id.tv_wzo_renshu, "field 'tvWzoRenshu'");
    target.tvWzoRenshu = finder.castView(view, R.id.tv_wzo_renshu, "field 'tvWzoRenshu'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_wzo_address, "field 'tvWzoAddress'");
    target.tvWzoAddress = finder.castView(view, R.id.tv_wzo_address, "field 'tvWzoAddress'");
    // When a view is both a field and a click target, the description names both. The listener
    // goes on the view just found, before view is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.rv_wzo_adress, "field 'rvWzoAdress' and method 'onViewClicked'");
    target.rvWzoAdress = finder.castView(view, R.id.rv_wzo_adress, "field 'rvWzoAdress'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method, and onViewClicked tells them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_wzo_begin_time, "field 'tvWzoBeginTime'");
    target.tvWzoBeginTime = finder.castView(view, R.id.tv_wzo_begin_time, "field 'tvWzoBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_wzo_over_time, "field 'tvWzoOverTime'");
    target.tvWzoOverTime = finder.castView(view, R.id.tv_wzo_over_time, "field 'tvWzoOverTime'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_wzo_close_time, "field 'tvWzoCloseTime'");
    target.tvWzoCloseTime = finder.castView(view, R.id.tv_wzo_close_time, "field 'tvWzoCloseTime'");
    view = finder.findRequiredView(source, R.id.iv_publisher, "field 'ivPublisher'");
    target.ivPublisher = finder.castView(view, R.id.iv_publisher, "field 'ivPublisher'");
    view = finder.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'");
    target.tvPublisher = finder.castView(view, R.id.tv_publisher, "field 'tvPublisher'");
    view = finder.findRequiredView(source, R.id.tv_publish_qianming, "field 'tvPublishQianming'");
    target.tvPublishQianming = finder.castView(view, R.id.tv_publish_qianming, "field 'tvPublishQianming'");
    view = finder.findRequiredView(source, R.id.ll_in, "field 'llIn'");
    target.llIn = finder.castView(view, R.id.ll_in, "field 'llIn'");
    view = finder.findRequiredView(source, R.id.rl_publisher, "field 'rlPublisher' and method 'onViewClicked'");
    target.rlPublisher = finder.castView(view, R.id.rl_publisher, "field 'rlPublisher'");
    // Same pattern as the address row: field assignment first, then the forwarding listener on the
    // same view object.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_canyuren, "field 'rvCanyuren'");
    target.rvCanyuren = finder.castView(view, R.id.rv_canyuren, "field 'rvCanyuren'");
    view = finder.findRequiredView(source, R.id.tv_canyuren_info, "field 'tvCanyurenInfo'");
    target.tvCanyurenInfo = finder.castView(view, R.id.tv_canyuren_info, "field 'tvCanyurenInfo'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wzo_notice, "field 'tvWzoNotice'");
    target.tvWzoNotice = finder.castView(view, R.id.tv_wzo_notice, "field 'tvWzoNotice'");
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'tvFeature'");
    target.tvFeature = finder.castView(view, R.id.tv_feature, "field 'tvFeature'");
    view = finder.findRequiredView(source, R.id.rv_wzo_comment, "field 'rvWzoComment' and method 'onViewClicked'");
    target.rvWzoComment = finder.castView(view, R.id.rv_wzo_comment, "field 'rvWzoComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wzo_money, "field 'tvWzoMoney'");
    target.tvWzoMoney = finder.castView(view, R.id.tv_wzo_money, "field 'tvWzoMoney'");
    view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = finder.castView(view, R.id.tv_zixun, "field 'tvZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    // The back and more buttons are FrameLayouts in the activity. castView casts to whatever the
    // field declares, not to any fixed widget type.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_more, "field 'imgbtnMore' and method 'onViewClicked'");
    target.imgbtnMore = finder.castView(view, R.id.imgbtn_more, "field 'imgbtnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = finder.castView(view, R.id.rl_bar, "field 'rlBar'");
    // scrollview only gets the activity as its scroll listener later, once the banner height has
    // been measured.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_wzo_refund, "field 'tvWzoRefund'");
    target.tvWzoRefund = finder.castView(view, R.id.tv_wzo_refund, "field 'tvWzoRefund'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the set of fields that bind filled. The views themselves are left alone, so
    // the listeners set in bind stay attached to them.
    target.ivWzoEvent = null;
    target.tvWzoTitle = null;
    target.tvWzoRenshu = null;
    target.iv = null;
    target.tvWzoAddress = null;
    target.rvWzoAdress = null;
    target.tv1 = null;
    target.tvWzoBeginTime = null;
    target.tvWzoOverTime = null;
    target.tv2 = null;
    target.tvWzoCloseTime = null;
    target.ivPublisher = null;
    target.tvPublisher = null;
    target.tvPublishQianming = null;
    target.llIn = null;
    target.rlPublisher = null;
    target.rvCanyuren = null;
    target.tvCanyurenInfo = null;
    target.llMore = null;
    target.tvWzoNotice = null;
    target.tvFeature = null;
    target.rvWzoComment = null;
    target.tvWzoMoney = null;
    target.tvZixun = null;
    target.tvJoin = null;
    target.view1 = null;
    target.view2 = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.imgbtnMore = null;
    target.rlBar = null;
    target.scrollview = null;
    target.tvWzoRefund = null;
  }
}
