/*
 * Binds and clears MainActivity's publish button. bind looks up R.id.main_publish in the given
 * source through the ButterKnife finder, casts it to ImageView and stores it in
 * target.mainPublish. unbind sets the field back to null.
 */
package com.ellalio.gongwan.mygw;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if the view cannot be found or cast.
    view = finder.findRequiredView(source, R.id.main_publish, "field 'mainPublish'");
    target.mainPublish = (ImageView) finder.castView(view, R.id.main_publish, "field 'mainPublish'");
  }

  @Override
  public void unbind(final T target) {
    target.mainPublish = null;
  }
}
