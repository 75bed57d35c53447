/*
 * Binds the two views of a chosen-hobby row: bind finds the label and the delete area by id inside
 * the row's view and stores them on the holder, and unbind sets both back to null.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class InterestActivity$Ist1Adapter$MyViewHolder1$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.InterestActivity.Ist1Adapter.MyViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ist1, "field 'tvIst1'");
    target.tvIst1 = finder.castView(view, R.id.tv_ist1, "field 'tvIst1'");
    view = finder.findRequiredView(source, R.id.rl_ist1_delete, "field 'rlIst1Delete'");
    target.rlIst1Delete = finder.castView(view, R.id.rl_ist1_delete, "field 'rlIst1Delete'");
  }

  @Override
  public void unbind(T target) {
    target.tvIst1 = null;
    target.rlIst1Delete = null;
  }
}
