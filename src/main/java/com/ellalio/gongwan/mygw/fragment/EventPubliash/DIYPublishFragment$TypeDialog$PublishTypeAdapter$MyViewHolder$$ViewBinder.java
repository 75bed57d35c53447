/*
 * Binds the category row's icon and name views to the view holder's two fields by id, and nulls
 * both on unbind. The holder calls bind from its constructor, passing the inflated row as the
 * source.
 */
package com.ellalio.gongwan.mygw.fragment.EventPubliash;

import android.view.View;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class DIYPublishFragment$TypeDialog$PublishTypeAdapter$MyViewHolder$$ViewBinder<T extends com.ellalio.gongwan.mygw.fragment.EventPubliash.DIYPublishFragment.TypeDialog.PublishTypeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout that lacks either id makes bind fail at once.
    view = finder.findRequiredView(source, R.id.type_iv, "field 'typeIv'");
    target.typeIv = finder.castView(view, R.id.type_iv, "field 'typeIv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
  }

  @Override
  public void unbind(T target) {
    target.typeIv = null;
    target.typeTv = null;
  }
}
