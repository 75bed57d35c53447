/*
 * Binds PersonVideohFragment's list field to the view with id list, failing if that view is
 * missing, and sets the field back to null on unbind.
 */
package com.ellalio.gongwan.mygw.fragment.PersonVideoAndPhoto;

import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;

public class PersonVideohFragment$$ViewBinder<T extends PersonVideohFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
