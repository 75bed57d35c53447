/*
 * Fills the three view fields that VideoActivity marks with @Bind. bind looks up each id in the
 * source, fails if the view is missing, and casts it to the field's type. unbind sets the same
 * three fields back to null.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.imgbtnBack = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'"), R.id.imgbtn_back, "field 'imgbtnBack'"));
    target.txtTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'"));
    target.rvNp = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_np, "field 'rvNp'"), R.id.rv_np, "field 'rvNp'"));
  }

  /**
   * After this runs, the activity holds no references to its views. Touching any of the three
   * fields afterwards gives null.
   */
  public void unbind(T target)
  {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.rvNp = null;
  }
}
