/*
 * Connects the profile screen's views to fields of a MyInfoActivity and sends their clicks to one
 * handler. bind runs through the same steps for each view: look it up by resource id in source,
 * cast it into the matching field of target, and for clickable views attach a listener that calls
 * target.onViewClicked. unbind sets every field it assigned back to null, so the activity stops
 * holding references to views from the old layout. bind must run before the activity reads any of
 * these fields. unbind is only safe after the activity no longer touches them.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

/**
 * The type parameter is bounded by MyInfoActivity, so bind can write the activity's
 * package-private fields directly with no reflection.
 */
public class MyInfoActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener must therefore be attached right
    // after its own lookup, before view is reassigned to the next id.
    View view;
    // findRequiredView fails at bind time when the id is absent from the layout. The quoted text
    // names the field and method that needed it, for use in that error.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // DebouncingOnClickListener ignores further clicks that arrive while a click is still being
    // handled. Double taps on these buttons therefore trigger at most one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The title receives only a field and no listener, because its id is not in the activity's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_finish, "field 'imgbtnFinish' and method 'onViewClicked'");
    target.imgbtnFinish = finder.castView(view, R.id.imgbtn_finish, "field 'imgbtnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The avatar view is cast into a RoundImageView field. castView fails at bind time if the
    // layout holds a different view type under that id.
    view = finder.findRequiredView(source, R.id.iv_myinfo_head, "field 'ivMyinfoHead' and method 'onViewClicked'");
    target.ivMyinfoHead = finder.castView(view, R.id.iv_myinfo_head, "field 'ivMyinfoHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids come in pairs. Each tv_ text view is only assigned to a field, and the
    // rl_ row that contains it gets the click listener, so a tap anywhere on the row reaches
    // onViewClicked with the row's id.
    view = finder.findRequiredView(source, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'");
    target.tvMyinfoNickname = finder.castView(view, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_nickname, "field 'rlMyinfoNickname' and method 'onViewClicked'");
    target.rlMyinfoNickname = finder.castView(view, R.id.rl_myinfo_nickname, "field 'rlMyinfoNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'");
    target.tvMyinfoSex = finder.castView(view, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_sex, "field 'rlMyinfoSex' and method 'onViewClicked'");
    target.rlMyinfoSex = finder.castView(view, R.id.rl_myinfo_sex, "field 'rlMyinfoSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_height, "field 'tvMyinfoHeight'");
    target.tvMyinfoHeight = finder.castView(view, R.id.tv_myinfo_height, "field 'tvMyinfoHeight'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_height, "field 'rlMyinfoHeight' and method 'onViewClicked'");
    target.rlMyinfoHeight = finder.castView(view, R.id.rl_myinfo_height, "field 'rlMyinfoHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_introducing, "field 'tvMyinfoIntroducing'");
    target.tvMyinfoIntroducing = finder.castView(view, R.id.tv_myinfo_introducing, "field 'tvMyinfoIntroducing'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_introducing, "field 'rlMyinfoIntroducing' and method 'onViewClicked'");
    target.rlMyinfoIntroducing = finder.castView(view, R.id.rl_myinfo_introducing, "field 'rlMyinfoIntroducing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_interest, "field 'tvMyinfoInterest'");
    target.tvMyinfoInterest = finder.castView(view, R.id.tv_myinfo_interest, "field 'tvMyinfoInterest'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_interest, "field 'rlMyinfoInterest' and method 'onViewClicked'");
    target.rlMyinfoInterest = finder.castView(view, R.id.rl_myinfo_interest, "field 'rlMyinfoInterest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Because every row forwards to the same onViewClicked, the handler can only tell rows apart
    // by the clicked view's id. Each row id bound here must have a matching case there, or the tap
    // does nothing.
    view = finder.findRequiredView(source, R.id.tv_myinfo_constellation, "field 'tvMyinfoConstellation'");
    target.tvMyinfoConstellation = finder.castView(view, R.id.tv_myinfo_constellation, "field 'tvMyinfoConstellation'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_constellation, "field 'rlMyinfoConstellation' and method 'onViewClicked'");
    target.rlMyinfoConstellation = finder.castView(view, R.id.rl_myinfo_constellation, "field 'rlMyinfoConstellation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_birth, "field 'tvMyinfoBirth'");
    target.tvMyinfoBirth = finder.castView(view, R.id.tv_myinfo_birth, "field 'tvMyinfoBirth'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_birth, "field 'rlMyinfoBirth' and method 'onViewClicked'");
    target.rlMyinfoBirth = finder.castView(view, R.id.rl_myinfo_birth, "field 'rlMyinfoBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_city, "field 'tvMyinfoCity'");
    target.tvMyinfoCity = finder.castView(view, R.id.tv_myinfo_city, "field 'tvMyinfoCity'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_city, "field 'rlMyinfoCity' and method 'onViewClicked'");
    target.rlMyinfoCity = finder.castView(view, R.id.rl_myinfo_city, "field 'rlMyinfoCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myinfo_job, "field 'tvMyinfoJob'");
    target.tvMyinfoJob = finder.castView(view, R.id.tv_myinfo_job, "field 'tvMyinfoJob'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_job, "field 'rlMyinfoJob' and method 'onViewClicked'");
    target.rlMyinfoJob = finder.castView(view, R.id.rl_myinfo_job, "field 'rlMyinfoJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears all 22 fields that bind set. A field added to bind must also be cleared here, or
   * the activity will keep referencing a view it no longer owns.
   */
  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.imgbtnFinish = null;
    target.ivMyinfoHead = null;
    target.tvMyinfoNickname = null;
    target.rlMyinfoNickname = null;
    target.tvMyinfoSex = null;
    target.rlMyinfoSex = null;
    target.tvMyinfoHeight = null;
    target.rlMyinfoHeight = null;
    target.tvMyinfoIntroducing = null;
    target.rlMyinfoIntroducing = null;
    target.tvMyinfoInterest = null;
    target.rlMyinfoInterest = null;
    target.tvMyinfoConstellation = null;
    target.rlMyinfoConstellation = null;
    target.tvMyinfoBirth = null;
    target.rlMyinfoBirth = null;
    target.tvMyinfoCity = null;
    target.rlMyinfoCity = null;
    target.tvMyinfoJob = null;
    target.rlMyinfoJob = null;
  }
}
