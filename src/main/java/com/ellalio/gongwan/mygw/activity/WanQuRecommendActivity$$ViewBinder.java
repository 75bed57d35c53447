/*
 * Looks up each view of the WanQuRecommendActivity layout by id through the ButterKnife finder,
 * casts it to the field type and stores it in the matching field of the target activity. Four of
 * them (back button, share button, collect text and address layout) also get a listener that
 * forwards clicks to the target's onViewClicked. unbind sets every field that bind assigned back
 * to null, so the activity stops holding the views. bind must run before any of these fields is
 * read. findRequiredView raises an error when an id is absent from the layout, and the quoted text
 * names the field in that error.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

/**
 * Typed on the activity so each field can be assigned directly; this only works because those
 * fields are not private.
 */
public class WanQuRecommendActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.WanQuRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener must come right after
    // the lookup of its own id, before view is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
    target.imgbtnShare = finder.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wqr, "field 'ivWqr'");
    target.ivWqr = finder.castView(view, R.id.iv_wqr, "field 'ivWqr'");
    view = finder.findRequiredView(source, R.id.tv_wqr_name, "field 'tvWqrName'");
    target.tvWqrName = finder.castView(view, R.id.tv_wqr_name, "field 'tvWqrName'");
    view = finder.findRequiredView(source, R.id.tv_wqr_renshu, "field 'tvWqrRenshu'");
    target.tvWqrRenshu = finder.castView(view, R.id.tv_wqr_renshu, "field 'tvWqrRenshu'");
    // View keeps only one click listener, and the activity later sets its own on tvWqrCollect, so
    // this forwarding listener stops being used once that happens.
    view = finder.findRequiredView(source, R.id.tv_wqr_collect, "field 'tvWqrCollect' and method 'onViewClicked'");
    target.tvWqrCollect = finder.castView(view, R.id.tv_wqr_collect, "field 'tvWqrCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wqr_address, "field 'tvWqrAddress'");
    target.tvWqrAddress = finder.castView(view, R.id.tv_wqr_address, "field 'tvWqrAddress'");
    view = finder.findRequiredView(source, R.id.rv_wqr_address, "field 'rvWqrAddress' and method 'onViewClicked'");
    target.rvWqrAddress = finder.castView(view, R.id.rv_wqr_address, "field 'rvWqrAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wqr_finder, "field 'tvWqrFinder'");
    target.tvWqrFinder = finder.castView(view, R.id.tv_wqr_finder, "field 'tvWqrFinder'");
    view = finder.findRequiredView(source, R.id.rv_wqr_finder, "field 'rvWqrFinder'");
    target.rvWqrFinder = finder.castView(view, R.id.rv_wqr_finder, "field 'rvWqrFinder'");
    view = finder.findRequiredView(source, R.id.tv_wqr_describe, "field 'tvWqrDescribe'");
    target.tvWqrDescribe = finder.castView(view, R.id.tv_wqr_describe, "field 'tvWqrDescribe'");
    view = finder.findRequiredView(source, R.id.tv_wqr_feature, "field 'tvWqrFeature'");
    target.tvWqrFeature = finder.castView(view, R.id.tv_wqr_feature, "field 'tvWqrFeature'");
    // rlInform is bound without a listener here; any click handling for it comes from the
    // activity.
    view = finder.findRequiredView(source, R.id.rl_inform, "field 'rlInform'");
    target.rlInform = finder.castView(view, R.id.rl_inform, "field 'rlInform'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind set is nulled here, while the click listeners stay attached to the
    // views.
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnShare = null;
    target.ivWqr = null;
    target.tvWqrName = null;
    target.tvWqrRenshu = null;
    target.tvWqrCollect = null;
    target.tvWqrAddress = null;
    target.rvWqrAddress = null;
    target.tvWqrFinder = null;
    target.rvWqrFinder = null;
    target.tvWqrDescribe = null;
    target.tvWqrFeature = null;
    target.rlInform = null;
    target.textView4 = null;
    target.imageView2 = null;
  }
}
