/*
 * Connects a WanQuFragment to its inflated layout. bind looks up each id in the source view, casts
 * the match to the type of the fragment field it fills, and stores it. It also hooks the clickable
 * ids to the fragment's onViewClicked through ButterKnife's debouncing listener. unbind later sets
 * each stored view field back to null, and WanQuFragment relies on that when a network reply
 * arrives after its view is gone. bind must run on a view that already contains all these ids, and
 * before the fragment touches any of these fields.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed on T, so one binder serves WanQuFragment and any subclass of it. It writes the fields
 * directly, so they must stay non-private and in this package.
 */
public class WanQuFragment$$ViewBinder<T extends WanQuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment as target and its root view as source; the finder decides how source
   * is searched. Every lookup is required, so the first id missing from the layout stops binding
   * with an exception that quotes the description string. The fields after that id then stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; it only has to hold the latest match long enough to cast it
    // and, where needed, attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    // castView casts to the declared field type, here TextView. If the layout uses an incompatible
    // widget for this id, it fails with the same description rather than a bare
    // ClassCastException.
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.banner_wanqu, "field 'bannerWanqu'");
    target.bannerWanqu = finder.castView(view, R.id.banner_wanqu, "field 'bannerWanqu'");
    view = finder.findRequiredView(source, R.id.iv_qinzi, "field 'ivQinzi'");
    target.ivQinzi = finder.castView(view, R.id.iv_qinzi, "field 'ivQinzi'");
    view = finder.findRequiredView(source, R.id.tv_qinzi, "field 'tvQinzi'");
    target.tvQinzi = finder.castView(view, R.id.tv_qinzi, "field 'tvQinzi'");
    // The description names both the field and the click method, so an error for this id points at
    // both of its uses.
    view = finder.findRequiredView(source, R.id.ll_qinzi, "field 'llQinzi' and method 'onViewClicked'");
    target.llQinzi = finder.castView(view, R.id.ll_qinzi, "field 'llQinzi'");
    // The listener is attached to the raw view after the field is stored. It captures target, so
    // later taps call the fragment's onViewClicked with this view, and that method switches on the
    // view's id. DebouncingOnClickListener drops a tap that follows another before the first has
    // been cleared, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the first category row: the image and label are bound as fields only, while
    // the enclosing row carries the click.
    view = finder.findRequiredView(source, R.id.iv_zijia, "field 'ivZijia'");
    target.ivZijia = finder.castView(view, R.id.iv_zijia, "field 'ivZijia'");
    view = finder.findRequiredView(source, R.id.tv_zijia, "field 'tvZijia'");
    target.tvZijia = finder.castView(view, R.id.tv_zijia, "field 'tvZijia'");
    view = finder.findRequiredView(source, R.id.ll_zijia, "field 'llZijia' and method 'onViewClicked'");
    target.llZijia = finder.castView(view, R.id.ll_zijia, "field 'llZijia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_huwai, "field 'ivHuwai'");
    target.ivHuwai = finder.castView(view, R.id.iv_huwai, "field 'ivHuwai'");
    view = finder.findRequiredView(source, R.id.tv_huwai, "field 'tvHuwai'");
    target.tvHuwai = finder.castView(view, R.id.tv_huwai, "field 'tvHuwai'");
    view = finder.findRequiredView(source, R.id.ll_huwai, "field 'llHuwai' and method 'onViewClicked'");
    target.llHuwai = finder.castView(view, R.id.ll_huwai, "field 'llHuwai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the image itself is clickable, not its container. The fragment maps this id and the
    // other seven item image ids to a list index when it handles the tap.
    view = finder.findRequiredView(source, R.id.iv_item1, "field 'ivItem1' and method 'onViewClicked'");
    target.ivItem1 = finder.castView(view, R.id.iv_item1, "field 'ivItem1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and browse-count labels of each item are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_item1_name, "field 'tvItem1Name'");
    target.tvItem1Name = finder.castView(view, R.id.tv_item1_name, "field 'tvItem1Name'");
    view = finder.findRequiredView(source, R.id.tv_item1_browse, "field 'tvItem1Browse'");
    target.tvItem1Browse = finder.castView(view, R.id.tv_item1_browse, "field 'tvItem1Browse'");
    view = finder.findRequiredView(source, R.id.iv_item2, "field 'ivItem2' and method 'onViewClicked'");
    target.ivItem2 = finder.castView(view, R.id.iv_item2, "field 'ivItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item2_name, "field 'tvItem2Name'");
    target.tvItem2Name = finder.castView(view, R.id.tv_item2_name, "field 'tvItem2Name'");
    view = finder.findRequiredView(source, R.id.tv_item2_browse, "field 'tvItem2Browse'");
    target.tvItem2Browse = finder.castView(view, R.id.tv_item2_browse, "field 'tvItem2Browse'");
    view = finder.findRequiredView(source, R.id.iv_item3, "field 'ivItem3' and method 'onViewClicked'");
    target.ivItem3 = finder.castView(view, R.id.iv_item3, "field 'ivItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item3_name, "field 'tvItem3Name'");
    target.tvItem3Name = finder.castView(view, R.id.tv_item3_name, "field 'tvItem3Name'");
    view = finder.findRequiredView(source, R.id.tv_item3_browse, "field 'tvItem3Browse'");
    target.tvItem3Browse = finder.castView(view, R.id.tv_item3_browse, "field 'tvItem3Browse'");
    view = finder.findRequiredView(source, R.id.iv_item4, "field 'ivItem4' and method 'onViewClicked'");
    target.ivItem4 = finder.castView(view, R.id.iv_item4, "field 'ivItem4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item4_name, "field 'tvItem4Name'");
    target.tvItem4Name = finder.castView(view, R.id.tv_item4_name, "field 'tvItem4Name'");
    view = finder.findRequiredView(source, R.id.tv_item4_browse, "field 'tvItem4Browse'");
    target.tvItem4Browse = finder.castView(view, R.id.tv_item4_browse, "field 'tvItem4Browse'");
    view = finder.findRequiredView(source, R.id.iv_item5, "field 'ivItem5' and method 'onViewClicked'");
    target.ivItem5 = finder.castView(view, R.id.iv_item5, "field 'ivItem5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item5_name, "field 'tvItem5Name'");
    target.tvItem5Name = finder.castView(view, R.id.tv_item5_name, "field 'tvItem5Name'");
    view = finder.findRequiredView(source, R.id.tv_item5_browse, "field 'tvItem5Browse'");
    target.tvItem5Browse = finder.castView(view, R.id.tv_item5_browse, "field 'tvItem5Browse'");
    view = finder.findRequiredView(source, R.id.iv_item6, "field 'ivItem6' and method 'onViewClicked'");
    target.ivItem6 = finder.castView(view, R.id.iv_item6, "field 'ivItem6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item6_name, "field 'tvItem6Name'");
    target.tvItem6Name = finder.castView(view, R.id.tv_item6_name, "field 'tvItem6Name'");
    view = finder.findRequiredView(source, R.id.tv_item6_browse, "field 'tvItem6Browse'");
    target.tvItem6Browse = finder.castView(view, R.id.tv_item6_browse, "field 'tvItem6Browse'");
    view = finder.findRequiredView(source, R.id.iv_item7, "field 'ivItem7' and method 'onViewClicked'");
    target.ivItem7 = finder.castView(view, R.id.iv_item7, "field 'ivItem7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item7_name, "field 'tvItem7Name'");
    target.tvItem7Name = finder.castView(view, R.id.tv_item7_name, "field 'tvItem7Name'");
    view = finder.findRequiredView(source, R.id.tv_item7_browse, "field 'tvItem7Browse'");
    target.tvItem7Browse = finder.castView(view, R.id.tv_item7_browse, "field 'tvItem7Browse'");
    view = finder.findRequiredView(source, R.id.iv_item8, "field 'ivItem8' and method 'onViewClicked'");
    target.ivItem8 = finder.castView(view, R.id.iv_item8, "field 'ivItem8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item8_name, "field 'tvItem8Name'");
    target.tvItem8Name = finder.castView(view, R.id.tv_item8_name, "field 'tvItem8Name'");
    view = finder.findRequiredView(source, R.id.tv_item8_browse, "field 'tvItem8Browse'");
    target.tvItem8Browse = finder.castView(view, R.id.tv_item8_browse, "field 'tvItem8Browse'");
    // The two header buttons are bound without listeners here. The fragment attaches its own click
    // handler to the address button and hides the publish button.
    view = finder.findRequiredView(source, R.id.imgbtn_address, "field 'imgbtnAddress'");
    target.imgbtnAddress = finder.castView(view, R.id.imgbtn_address, "field 'imgbtnAddress'");
    view = finder.findRequiredView(source, R.id.imgbtn_publish, "field 'imgbtnPublish'");
    target.imgbtnPublish = finder.castView(view, R.id.imgbtn_publish, "field 'imgbtnPublish'");
    // The eight item containers are bound only so the fragment can switch their visibility when
    // fewer than four items arrive for a section.
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view = finder.findRequiredView(source, R.id.ll5, "field 'll5'");
    target.ll5 = finder.castView(view, R.id.ll5, "field 'll5'");
    view = finder.findRequiredView(source, R.id.ll6, "field 'll6'");
    target.ll6 = finder.castView(view, R.id.ll6, "field 'll6'");
    view = finder.findRequiredView(source, R.id.ll7, "field 'll7'");
    target.ll7 = finder.castView(view, R.id.ll7, "field 'll7'");
    view = finder.findRequiredView(source, R.id.ll8, "field 'll8'");
    target.ll8 = finder.castView(view, R.id.ll8, "field 'll8'");
    // The pull-to-refresh container. Its field doubles as the fragment's signal that the view is
    // still bound.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // These two ids get a listener but no field; the fragment never reads them in any other way.
    view = finder.findRequiredView(source, R.id.wanqu_recommend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding step. If this lookup fails, the earlier fields and listeners are already in
    // place.
    view = finder.findRequiredView(source, R.id.wanqu_best, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each view field that bind set, so the fragment no longer holds the old view tree after
   * its view is destroyed. Click listeners attached in bind are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // After this, code that runs late, such as a network callback, sees null in these fields.
    target.txtTitle = null;
    target.bannerWanqu = null;
    target.ivQinzi = null;
    target.tvQinzi = null;
    target.llQinzi = null;
    target.ivZijia = null;
    target.tvZijia = null;
    target.llZijia = null;
    target.ivHuwai = null;
    target.tvHuwai = null;
    target.llHuwai = null;
    target.ivItem1 = null;
    target.tvItem1Name = null;
    target.tvItem1Browse = null;
    target.ivItem2 = null;
    target.tvItem2Name = null;
    target.tvItem2Browse = null;
    target.ivItem3 = null;
    target.tvItem3Name = null;
    target.tvItem3Browse = null;
    target.ivItem4 = null;
    target.tvItem4Name = null;
    target.tvItem4Browse = null;
    target.ivItem5 = null;
    target.tvItem5Name = null;
    target.tvItem5Browse = null;
    target.ivItem6 = null;
    target.tvItem6Name = null;
    target.tvItem6Browse = null;
    target.ivItem7 = null;
    target.tvItem7Name = null;
    target.tvItem7Browse = null;
    target.ivItem8 = null;
    target.tvItem8Name = null;
    target.tvItem8Browse = null;
    target.imgbtnAddress = null;
    target.imgbtnPublish = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    // The fragment treats refreshLayout as the marker for a live view and checks it for null
    // before touching views, so it must stay among the cleared fields.
    target.refreshLayout = null;
  }
}
