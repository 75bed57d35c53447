/*
 * Wires MyHomPageActivity to its inflated layout. bind looks up each view by resource id, stores
 * sixteen of them in the activity's fields, and attaches a click listener to fourteen; every
 * listener forwards to the single onViewClicked method. unbind clears the same sixteen fields.
 * ButterKnife.bind(this) in the activity reaches this class, so it must run after setContentView,
 * once the ids can be found in the source.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets one binder serve subclasses of the activity, because it touches only the
 * fields and the method declared on MyHomPageActivity.
 */
public class MyHomPageActivity$$ViewBinder<T extends MyHomPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reusing this one local for every lookup is harmless, because the listeners capture only
    // target and never view.
    View view;
    // findRequiredView throws with this description string when the id is missing from the layout,
    // so a removed or renamed view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    // castView converts the view to the field's declared type, ImageButton here, and also fails
    // with the description if the layout element is of another class.
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread runs
    // the re-enable it posts, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, and onViewClicked picks the action by its id, so
        // a new clickable view needs a case there too.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener, such as this title, are stored only so the activity can set their
    // text or images.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvInfoName'");
    target.tvInfoName = finder.castView(view, R.id.tv_info_name, "field 'tvInfoName'");
    view = finder.findRequiredView(source, R.id.iv_info_credit, "field 'ivInfoCredit'");
    target.ivInfoCredit = finder.castView(view, R.id.iv_info_credit, "field 'ivInfoCredit'");
    view = finder.findRequiredView(source, R.id.iv_info_signature, "field 'ivInfoSignature'");
    target.ivInfoSignature = finder.castView(view, R.id.iv_info_signature, "field 'ivInfoSignature'");
    // rv_myhp_info is both stored and clickable: the field and the listener come from the same
    // lookup, as its description string says.
    view = finder.findRequiredView(source, R.id.rv_myhp_info, "field 'rvMyhpInfo' and method 'onViewClicked'");
    target.rvMyhpInfo = finder.castView(view, R.id.rv_myhp_info, "field 'rvMyhpInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_myhp_publish, "field 'rvMyhpPublish' and method 'onViewClicked'");
    target.rvMyhpPublish = finder.castView(view, R.id.rv_myhp_publish, "field 'rvMyhpPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_myhp_join, "field 'rvMyhpJoin' and method 'onViewClicked'");
    target.rvMyhpJoin = finder.castView(view, R.id.rv_myhp_join, "field 'rvMyhpJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_melog_collect, "field 'rvMelogCollect' and method 'onViewClicked'");
    target.rvMelogCollect = finder.castView(view, R.id.rv_melog_collect, "field 'rvMelogCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_melog_rank, "field 'rvMelogRank' and method 'onViewClicked'");
    target.rvMelogRank = finder.castView(view, R.id.rv_melog_rank, "field 'rvMelogRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_info_LongzhuCfn, "field 'ivInfoLongzhuCfn'");
    target.ivInfoLongzhuCfn = finder.castView(view, R.id.iv_info_LongzhuCfn, "field 'ivInfoLongzhuCfn'");
    view = finder.findRequiredView(source, R.id.iv_info_phoneCfn, "field 'ivInfoPhoneCfn'");
    target.ivInfoPhoneCfn = finder.castView(view, R.id.iv_info_phoneCfn, "field 'ivInfoPhoneCfn'");
    view = finder.findRequiredView(source, R.id.iv_info_nameCfn, "field 'ivInfoNameCfn'");
    target.ivInfoNameCfn = finder.castView(view, R.id.iv_info_nameCfn, "field 'ivInfoNameCfn'");
    view = finder.findRequiredView(source, R.id.rv_approve, "field 'rv_approve' and method 'onViewClicked'");
    target.rv_approve = finder.castView(view, R.id.rv_approve, "field 'rv_approve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // earnest is stored as a TextView. The activity rewrites its text both from the stored login
    // data and from the homepage response.
    view = finder.findRequiredView(source, R.id.earnest, "field 'earnest'");
    target.earnest = finder.castView(view, R.id.earnest, "field 'earnest'");
    // From here on the views are click-only. The activity has no field for them, so unbind has
    // nothing to clear, and only their listeners remain.
    view = finder.findRequiredView(source, R.id.ll_indent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_attention, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_myhp_wallet is the last of the fourteen click targets, matching the ids listed in the
    // activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.rv_myhp_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the sixteen fields set in bind, so the activity stops holding views. The
   * listeners stay on the views and still point at target.
   */
  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.ivHead = null;
    target.tvInfoName = null;
    target.ivInfoCredit = null;
    target.ivInfoSignature = null;
    target.rvMyhpInfo = null;
    target.rvMyhpPublish = null;
    target.rvMyhpJoin = null;
    target.rvMelogCollect = null;
    target.rvMelogRank = null;
    target.ivInfoLongzhuCfn = null;
    target.ivInfoPhoneCfn = null;
    target.ivInfoNameCfn = null;
    target.rv_approve = null;
    target.earnest = null;
  }
}
