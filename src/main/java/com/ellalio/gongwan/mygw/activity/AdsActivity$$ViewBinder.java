/*
 * Finds the ad image and the skip text in AdsActivity's layout, stores them in its fields and
 * nulls them on unbind. It sets no click listeners; AdsActivity attaches its own in onCreate.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class AdsActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.AdsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ads, "field 'ads'");
    target.ads = finder.castView(view, R.id.ads, "field 'ads'");
    view = finder.findRequiredView(source, R.id.out, "field 'out'");
    target.out = finder.castView(view, R.id.out, "field 'out'");
  }

  @Override
  public void unbind(T target) {
    target.ads = null;
    target.out = null;
  }
}
