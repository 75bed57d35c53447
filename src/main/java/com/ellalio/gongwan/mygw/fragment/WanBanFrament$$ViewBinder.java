/*
 * Connects the views of a WanBanFrament's layout to that fragment. bind looks up each view by its
 * resource id in source, casts it into the matching package-visible field of the target, and
 * attaches click listeners that all forward to the target's onViewClicked. unbind clears the 23
 * view fields again. The fragment calls bind through ButterKnife.bind in onCreateView and unbind
 * through ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two
 * calls.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

/**
 * The type parameter lets any subclass of WanBanFrament be bound by the same code, because only
 * fields and the onViewClicked method declared on WanBanFrament are touched.
 */
public class WanBanFrament$$ViewBinder<T extends WanBanFrament> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds a view only between its lookup and its
    // assignment or listener setup.
    View view;
    // The message view has two roles: it is stored in single_ll and it also gets a click listener,
    // which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.message, "field 'single_ll' and method 'onViewClicked'");
    target.single_ll = finder.castView(view, R.id.message, "field 'single_ll'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener drops a click that follows right after another one, so a double
      // tap does not open two screens. doClick forwards the clicked view so that onViewClicked can
      // switch on its id.
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The remaining field bindings follow the same find-then-cast pattern. castView checks the
    // view against the field's declared type, so a layout that puts a non-RecyclerView under
    // mr_wanban fails at bind time with the description in the message.
    view = finder.findRequiredView(source, R.id.mr_wanban, "field 'mrWanban'");
    target.mrWanban = finder.castView(view, R.id.mr_wanban, "field 'mrWanban'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_wanban_bar, "field 'rlWanbanBar'");
    target.rlWanbanBar = finder.castView(view, R.id.rl_wanban_bar, "field 'rlWanbanBar'");
    view = finder.findRequiredView(source, R.id.ll_wanban, "field 'llWanban'");
    target.llWanban = finder.castView(view, R.id.ll_wanban, "field 'llWanban'");
    view = finder.findRequiredView(source, R.id.ad, "field 'ad'");
    target.ad = finder.castView(view, R.id.ad, "field 'ad'");
    // iv1 to iv8 and tv1 to tv8 are the eight image and name slots that the fragment fills from
    // positions 0 to 7 of the circle list.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
    view = finder.findRequiredView(source, R.id.iv6, "field 'iv6'");
    target.iv6 = finder.castView(view, R.id.iv6, "field 'iv6'");
    view = finder.findRequiredView(source, R.id.iv7, "field 'iv7'");
    target.iv7 = finder.castView(view, R.id.iv7, "field 'iv7'");
    view = finder.findRequiredView(source, R.id.iv8, "field 'iv8'");
    target.iv8 = finder.castView(view, R.id.iv8, "field 'iv8'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    // From here on, views are looked up only to receive a click listener. Nothing is stored, so
    // unbind has none of these to clear.
    view = finder.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_doupai, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qutu, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shi, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhu, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_you, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // ll1 to ll8 each forward to onViewClicked, where their id selects a fixed circle id from "1"
    // to "8".
    view = finder.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll6, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll7, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll8, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.single_ll = null;
    target.mrWanban = null;
    target.banner = null;
    target.refreshLayout = null;
    target.rlWanbanBar = null;
    target.llWanban = null;
    target.ad = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
  }
}
