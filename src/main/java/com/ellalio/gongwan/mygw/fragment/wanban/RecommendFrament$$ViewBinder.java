/*
 * Binds RecommendFrament's list and search-button views by id. bind looks up R.id.list and R.id.et
 * in the source, fails if either is absent, and casts each into its target field; unbind sets both
 * fields back to null.
 */
package com.ellalio.gongwan.mygw.fragment.wanban;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;

public class RecommendFrament$$ViewBinder<T extends RecommendFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.et = null;
  }
}
