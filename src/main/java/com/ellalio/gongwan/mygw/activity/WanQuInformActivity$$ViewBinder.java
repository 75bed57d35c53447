/*
 * Binds the nine view fields of WanQuInformActivity from the inflated layout and sends clicks from
 * four of them to the activity's one onViewClicked(View) handler. bind looks up each id as a
 * required view, casts it to the field's type and stores it on the target. unbind sets those same
 * fields back to null. bind has to run before the activity reads any of these fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class WanQuInformActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.WanQuInformActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the source. Its description string names the
   * field, and the method where one is wired, so a layout missing any of these ids fails here at
   * bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The back button, finder row, details field and submit button all share this one handler,
    // which tells them apart by view id. DebouncingOnClickListener suppresses rapid repeat clicks,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.iv_wq_inform, "field 'ivWqInform'");
    target.ivWqInform = finder.castView(view, R.id.iv_wq_inform, "field 'ivWqInform'");
    view = finder.findRequiredView(source, R.id.tv_wq_inform_name, "field 'tvWqInformName'");
    target.tvWqInformName = finder.castView(view, R.id.tv_wq_inform_name, "field 'tvWqInformName'");
    view = finder.findRequiredView(source, R.id.tv_wq_inform_renshu, "field 'tvWqInformRenshu'");
    target.tvWqInformRenshu = finder.castView(view, R.id.tv_wq_inform_renshu, "field 'tvWqInformRenshu'");
    view = finder.findRequiredView(source, R.id.tv_wq_inform_finder, "field 'tvWqInformFinder'");
    target.tvWqInformFinder = finder.castView(view, R.id.tv_wq_inform_finder, "field 'tvWqInformFinder'");
    view = finder.findRequiredView(source, R.id.rv_wq_inform_finder, "field 'rvWqInformFinder' and method 'onViewClicked'");
    target.rvWqInformFinder = finder.castView(view, R.id.rv_wq_inform_finder, "field 'rvWqInformFinder'");
    // The finder row gets the same shared handler; the activity's switch takes no action for its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_inform_details, "field 'etInformDetails' and method 'onViewClicked'");
    target.etInformDetails = finder.castView(view, R.id.et_inform_details, "field 'etInformDetails'");
    // The edit text also receives a click listener, although the handler's case for this id is
    // empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_putin, "field 'tvPutin' and method 'onViewClicked'");
    target.tvPutin = finder.castView(view, R.id.tv_putin, "field 'tvPutin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears only the field references. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.ivWqInform = null;
    target.tvWqInformName = null;
    target.tvWqInformRenshu = null;
    target.tvWqInformFinder = null;
    target.rvWqInformFinder = null;
    target.etInformDetails = null;
    target.tvPutin = null;
  }
}
