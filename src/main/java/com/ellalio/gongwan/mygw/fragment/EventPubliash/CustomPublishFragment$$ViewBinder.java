/*
 * Connects CustomPublishFragment's six view fields to the views of an inflated layout and
 * disconnects them again. bind looks up each id in source and casts it to the field's declared
 * type. unbind nulls the same fields, and the fragment's network callbacks check rvNs for null to
 * detect that the view is gone.
 */
package com.ellalio.gongwan.mygw.fragment.EventPubliash;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;

public class CustomPublishFragment$$ViewBinder<T extends CustomPublishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here with the quoted
   * field name instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_shi, "field 'rbShi'");
    target.rbShi = finder.castView(view, R.id.rb_shi, "field 'rbShi'");
    view = finder.findRequiredView(source, R.id.rb_zhu, "field 'rbZhu'");
    target.rbZhu = finder.castView(view, R.id.rb_zhu, "field 'rbZhu'");
    view = finder.findRequiredView(source, R.id.rb_you, "field 'rbYou'");
    target.rbYou = finder.castView(view, R.id.rb_you, "field 'rbYou'");
    view = finder.findRequiredView(source, R.id.rg_ns, "field 'rgNs'");
    target.rgNs = finder.castView(view, R.id.rg_ns, "field 'rgNs'");
    view = finder.findRequiredView(source, R.id.rv_ns, "field 'rvNs'");
    target.rvNs = finder.castView(view, R.id.rv_ns, "field 'rvNs'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
  }

  @Override public void unbind(T target) {
    target.rbShi = null;
    target.rbZhu = null;
    target.rbYou = null;
    target.rgNs = null;
    target.rvNs = null;
    target.llTitleBar = null;
  }
}
