/*
 * Connects the event-publishing fragment's annotated view fields to the views in its layout, and
 * sends clicks on eight of those views to the fragment's single onViewClicked handler. bind finds
 * each view by resource id under the source root, casts it to the field's declared type and stores
 * it. For the clickable views it also installs a debouncing listener. unbind clears the same
 * fields. The fragment calls bind from onCreateView, once the root view exists, and unbind from
 * onDestroyView.
 */
package com.ellalio.gongwan.mygw.fragment.EventPubliash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class DIYPublishFragment$$ViewBinder<T extends com.ellalio.gongwan.mygw.fragment.EventPubliash.DIYPublishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail here, with the quoted text naming the field. That text is used only in the error
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rg1, "field 'rg1'");
    target.rg1 = finder.castView(view, R.id.rg1, "field 'rg1'");
    view = finder.findRequiredView(source, R.id.btn_event_publish, "field 'btnEventPublish' and method 'onViewClicked'");
    target.btnEventPublish = finder.castView(view, R.id.btn_event_publish, "field 'btnEventPublish'");
    // Each listener captures the final target and passes it the clicked view, so onViewClicked
    // must branch on view.getId(). The debouncing base class suppresses a repeated click that
    // arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // select_time gets a listener like the others, but onViewClicked has no case for its id, so a
    // click on it reaches the default branch and does nothing.
    view = finder.findRequiredView(source, R.id.select_time, "field 'select_time' and method 'onViewClicked'");
    target.select_time = finder.castView(view, R.id.select_time, "field 'select_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onViewClicked'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_time, "field 'stop_time' and method 'onViewClicked'");
    target.stop_time = finder.castView(view, R.id.stop_time, "field 'stop_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.abort_time, "field 'abort_time' and method 'onViewClicked'");
    target.abort_time = finder.castView(view, R.id.abort_time, "field 'abort_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // et_renshu is bound without a listener, like et_money, et_notice and most fields after
    // wanquedit. The fragment only reads their contents, or sets their text, elsewhere.
    view = finder.findRequiredView(source, R.id.et_renshu, "field 'et_renshu'");
    target.et_renshu = finder.castView(view, R.id.et_renshu, "field 'et_renshu'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onViewClicked'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.et_notice, "field 'et_notice'");
    target.et_notice = finder.castView(view, R.id.et_notice, "field 'et_notice'");
    view = finder.findRequiredView(source, R.id.iv_iwpw, "field 'ivIwpw' and method 'onViewClicked'");
    target.ivIwpw = finder.castView(view, R.id.iv_iwpw, "field 'ivIwpw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_richtext, "field 'loadingRichtext'");
    target.loadingRichtext = finder.castView(view, R.id.loading_richtext, "field 'loadingRichtext'");
    view = finder.findRequiredView(source, R.id.wanquedit, "field 'wanquedit' and method 'onViewClicked'");
    target.wanquedit = finder.castView(view, R.id.wanquedit, "field 'wanquedit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlType also gets no listener here. The fragment attaches its own plain click listener in
    // initData, so taps on the type row are not debounced.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'tvClause'");
    target.tvClause = finder.castView(view, R.id.tv_clause, "field 'tvClause'");
  }

  /**
   * Only the fields are nulled. The click listeners installed in bind stay on their views and keep
   * a reference to the target until those views are discarded.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.rg1 = null;
    target.btnEventPublish = null;
    target.select_time = null;
    target.start_time = null;
    target.stop_time = null;
    target.abort_time = null;
    target.et_renshu = null;
    target.et_address = null;
    target.et_money = null;
    target.et_notice = null;
    target.ivIwpw = null;
    target.loadingRichtext = null;
    target.wanquedit = null;
    target.tvType = null;
    target.rlType = null;
    target.endTime = null;
    target.rb1 = null;
    target.rb2 = null;
    target.textView7 = null;
    target.tvClause = null;
  }
}
