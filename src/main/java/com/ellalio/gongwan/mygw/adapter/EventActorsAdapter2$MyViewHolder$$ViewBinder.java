/*
 * Fills EventActorsAdapter2.MyViewHolder's circular image field from the civ_event_actors view in
 * its row, and unbind sets that field back to null.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventActorsAdapter2$MyViewHolder$$ViewBinder<T extends EventActorsAdapter2.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, naming the field in its message.
    view = finder.findRequiredView(source, R.id.civ_event_actors, "field 'civEventActors'");
    target.civEventActors = (CircleImageView) finder.castView(view, R.id.civ_event_actors, "field 'civEventActors'");
  }

  @Override public void unbind(T target) {
    target.civEventActors = null;
  }
}
