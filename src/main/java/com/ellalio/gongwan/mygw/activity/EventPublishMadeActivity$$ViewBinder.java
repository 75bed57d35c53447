/*
 * Gives EventPublishMadeActivity its views and click routing. bind looks up each of the sixteen
 * bound ids in the inflated layout, casts it to the type of the matching field and stores it on
 * the target. Seven of those views (back button, the two edit texts, submit button and the three
 * time fields) also get a click listener that forwards to the target's single onViewClicked
 * handler, which sorts clicks by view id. unbind clears the same sixteen fields. bind must run
 * after the layout has been set, because a required id that cannot be found makes it throw.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class EventPublishMadeActivity$$ViewBinder<T extends EventPublishMadeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds the view, casts it to the field's declared type and assigns it. The quoted
   * description strings only appear in the exception raised when a view is missing or has the
   * wrong type. target is final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button gets both a field and a click listener; the same two-part pattern repeats
    // for every other clickable view.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling get only the lookup and the field assignment.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.et_epm_title, "field 'etEpmTitle'");
    target.etEpmTitle = finder.castView(view, R.id.et_epm_title, "field 'etEpmTitle'");
    view = finder.findRequiredView(source, R.id.iv_epm, "field 'ivEpm'");
    target.ivEpm = finder.castView(view, R.id.iv_epm, "field 'ivEpm'");
    view = finder.findRequiredView(source, R.id.tv_epm_event_type, "field 'tvEpmEventType'");
    target.tvEpmEventType = finder.castView(view, R.id.tv_epm_event_type, "field 'tvEpmEventType'");
    view = finder.findRequiredView(source, R.id.tv_epm_money, "field 'tvEpmMoney'");
    target.tvEpmMoney = finder.castView(view, R.id.tv_epm_money, "field 'tvEpmMoney'");
    // The headcount and money fields forward clicks too, which makes onViewClicked refresh the
    // cached input strings when either one is tapped.
    view = finder.findRequiredView(source, R.id.et_epm_renshu, "field 'etEpmRenshu' and method 'onViewClicked'");
    target.etEpmRenshu = finder.castView(view, R.id.et_epm_renshu, "field 'etEpmRenshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_epm_event_money, "field 'etEpmEventMoney' and method 'onViewClicked'");
    target.etEpmEventMoney = finder.castView(view, R.id.et_epm_event_money, "field 'etEpmEventMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_putIn, "field 'btnPutIn' and method 'onViewClicked'");
    target.btnPutIn = finder.castView(view, R.id.btn_putIn, "field 'btnPutIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_epm_name, "field 'tvEpmName'");
    target.tvEpmName = finder.castView(view, R.id.tv_epm_name, "field 'tvEpmName'");
    // rg1 gets no listener here; the activity attaches its own checked-change listener after
    // binding.
    view = finder.findRequiredView(source, R.id.rg1, "field 'rg1'");
    target.rg1 = finder.castView(view, R.id.rg1, "field 'rg1'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    // The three time fields forward clicks so that the activity can open a date picker for
    // whichever field was tapped.
    view = finder.findRequiredView(source, R.id.tv_epm_begin_time, "field 'tvEpmBeginTime' and method 'onViewClicked'");
    target.tvEpmBeginTime = finder.castView(view, R.id.tv_epm_begin_time, "field 'tvEpmBeginTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_epm_over_time, "field 'tvEpmOverTime' and method 'onViewClicked'");
    target.tvEpmOverTime = finder.castView(view, R.id.tv_epm_over_time, "field 'tvEpmOverTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_epm_close_time, "field 'tvEpmCloseTime' and method 'onViewClicked'");
    target.tvEpmCloseTime = finder.castView(view, R.id.tv_epm_close_time, "field 'tvEpmCloseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order. The listeners on the views are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.etEpmTitle = null;
    target.ivEpm = null;
    target.tvEpmEventType = null;
    target.tvEpmMoney = null;
    target.etEpmRenshu = null;
    target.etEpmEventMoney = null;
    target.btnPutIn = null;
    target.tvEpmName = null;
    target.rg1 = null;
    target.tvType = null;
    target.rlType = null;
    target.tvEpmBeginTime = null;
    target.tvEpmOverTime = null;
    target.tvEpmCloseTime = null;
  }
}
