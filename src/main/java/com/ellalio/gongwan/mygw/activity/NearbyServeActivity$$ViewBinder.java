/*
 * Binds the seven views of NearbyServeActivity's layout into its fields by id, casting each to the
 * field's declared type: the back button, the title, the three category radio buttons, their
 * RadioGroup and the LRecyclerView. No listeners are attached here; the activity registers its
 * own. unbind sets the same seven fields back to null so the activity no longer references the
 * views.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;

public class NearbyServeActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.NearbyServeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rb_shi, "field 'rbShi'");
    target.rbShi = finder.castView(view, R.id.rb_shi, "field 'rbShi'");
    view = finder.findRequiredView(source, R.id.rb_zhu, "field 'rbZhu'");
    target.rbZhu = finder.castView(view, R.id.rb_zhu, "field 'rbZhu'");
    view = finder.findRequiredView(source, R.id.rb_you, "field 'rbYou'");
    target.rbYou = finder.castView(view, R.id.rb_you, "field 'rbYou'");
    // The group is bound as well as its buttons because the activity checks a button and listens
    // for changes through the group.
    view = finder.findRequiredView(source, R.id.rg_ns, "field 'rgNs'");
    target.rgNs = finder.castView(view, R.id.rg_ns, "field 'rgNs'");
    view = finder.findRequiredView(source, R.id.rv_ns, "field 'rvNs'");
    target.rvNs = finder.castView(view, R.id.rv_ns, "field 'rvNs'");
  }

  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rbShi = null;
    target.rbZhu = null;
    target.rbYou = null;
    target.rgNs = null;
    target.rvNs = null;
  }
}
