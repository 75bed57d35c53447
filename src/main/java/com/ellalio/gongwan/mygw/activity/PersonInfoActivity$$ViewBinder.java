/*
 * Wires the views of PersonInfoActivity's layout into its fields and releases them again. bind
 * looks up each id in the given source, casts the found view to the field's type and stores it on
 * the target, and attaches the back button's click handler. unbind clears those same fields. bind
 * must run after the layout has been set on the activity, because every lookup is required and a
 * missing view stops binding.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T lets bind and unbind reach the package-visible fields and onViewClicked of
 * PersonInfoActivity or a subclass directly.
 */
public class PersonInfoActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent, so a layout without imgbtn_back breaks binding here rather than leaving a null field
    // for later.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = (ImageButton) finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining lookups follow one pattern: the shared view variable is reused, and each
    // castView checks the found view against the field's type, so an id that points at the wrong
    // kind of widget fails here.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.iv_phpinfo_head, "field 'ivPhpinfoHead'");
    target.ivPhpinfoHead = (CircleImageView) finder.castView(view, R.id.iv_phpinfo_head, "field 'ivPhpinfoHead'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_nickname, "field 'tvPhpinfoNickname'");
    target.tvPhpinfoNickname = (TextView) finder.castView(view, R.id.tv_phpinfo_nickname, "field 'tvPhpinfoNickname'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_sex, "field 'tvPhpinfoSex'");
    target.tvPhpinfoSex = (TextView) finder.castView(view, R.id.tv_phpinfo_sex, "field 'tvPhpinfoSex'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_height, "field 'tvPhpinfoHeight'");
    target.tvPhpinfoHeight = (TextView) finder.castView(view, R.id.tv_phpinfo_height, "field 'tvPhpinfoHeight'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_birth, "field 'tvPhpinfoBirth'");
    target.tvPhpinfoBirth = (TextView) finder.castView(view, R.id.tv_phpinfo_birth, "field 'tvPhpinfoBirth'");
    view = finder.findRequiredView(source, R.id.rl_phpinfo_interest, "field 'rlPhpinfoInterest'");
    target.rlPhpinfoInterest = (RelativeLayout) finder.castView(view, R.id.rl_phpinfo_interest, "field 'rlPhpinfoInterest'");
    view = finder.findRequiredView(source, R.id.rv_phpinfo, "field 'rvPhpinfo'");
    target.rvPhpinfo = (RecyclerView) finder.castView(view, R.id.rv_phpinfo, "field 'rvPhpinfo'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_introducing, "field 'tvPhpinfoIntroducing'");
    target.tvPhpinfoIntroducing = (TextView) finder.castView(view, R.id.tv_phpinfo_introducing, "field 'tvPhpinfoIntroducing'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_city, "field 'tvPhpinfoCity'");
    target.tvPhpinfoCity = (TextView) finder.castView(view, R.id.tv_phpinfo_city, "field 'tvPhpinfoCity'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = (RelativeLayout) finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.tv_phpinfo_job, "field 'tvPhpinfoJob'");
    target.tvPhpinfoJob = (TextView) finder.castView(view, R.id.tv_phpinfo_job, "field 'tvPhpinfoJob'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = (RelativeLayout) finder.castView(view, R.id.job, "field 'job'");
  }

  /**
   * Nulls all fourteen fields that bind set, in the same order; the click listener stays attached
   * to the back button itself.
   */
  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.ivPhpinfoHead = null;
    target.tvPhpinfoNickname = null;
    target.tvPhpinfoSex = null;
    target.tvPhpinfoHeight = null;
    target.tvPhpinfoBirth = null;
    target.rlPhpinfoInterest = null;
    target.rvPhpinfo = null;
    target.tvPhpinfoIntroducing = null;
    target.tvPhpinfoCity = null;
    target.city = null;
    target.tvPhpinfoJob = null;
    target.job = null;
  }
}
