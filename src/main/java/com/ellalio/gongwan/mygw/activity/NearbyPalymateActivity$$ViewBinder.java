/*
 * Binds the back button, title text and LRecyclerView of NearbyPalymateActivity's layout into its
 * fields by id. No click listeners are attached here, since the activity sets the back listener
 * itself. unbind clears the same three fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;

public class NearbyPalymateActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.NearbyPalymateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // rvNp is cast to LRecyclerView, so the view with this id in the layout must be of that type
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.rv_np, "field 'rvNp'");
    target.rvNp = finder.castView(view, R.id.rv_np, "field 'rvNp'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvNp = null;
  }
}
