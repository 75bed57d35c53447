/*
 * Generated ButterKnife binder: bind puts the required view recV_mcwanqu into target.recVMcwanqu,
 * and unbind clears that field again.
 */
package com.ellalio.gongwan.mygw.fragment.MyCollectEvents;

import android.view.View;

import com.ellalio.gongwan.mygw.R;

public class MCWanquFragment$$ViewBinder<T extends com.ellalio.gongwan.mygw.fragment.MyCollectEvents.MCWanquFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recV_mcwanqu, "field 'recVMcwanqu'");
    target.recVMcwanqu = finder.castView(view, R.id.recV_mcwanqu, "field 'recVMcwanqu'");
  }

  @Override public void unbind(T target) {
    target.recVMcwanqu = null;
  }
}
