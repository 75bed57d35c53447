/*
 * Connects AFragment's five view fields to their views by id when bind runs, and sets them to null
 * in unbind. findRequiredView fails with the given field description if the id is missing from
 * source. castView then casts the found view to the field's type.
 */
package com.ellalio.gongwan.mygw.fragment.scrollFtagment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class AFragment$$ViewBinder<T extends AFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_info_event, "field 'ivInfoEvent'");
    target.ivInfoEvent = finder.castView(view, R.id.iv_info_event, "field 'ivInfoEvent'");
    view = finder.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle'");
    target.tvInfoTitle = finder.castView(view, R.id.tv_info_title, "field 'tvInfoTitle'");
    view = finder.findRequiredView(source, R.id.tv_info_money, "field 'tvInfoMoney'");
    target.tvInfoMoney = finder.castView(view, R.id.tv_info_money, "field 'tvInfoMoney'");
    view = finder.findRequiredView(source, R.id.tv_info_renshu, "field 'tvInfoRenshu'");
    target.tvInfoRenshu = finder.castView(view, R.id.tv_info_renshu, "field 'tvInfoRenshu'");
    view = finder.findRequiredView(source, R.id.fl_info_item, "field 'flInfoItem'");
    target.flInfoItem = finder.castView(view, R.id.fl_info_item, "field 'flInfoItem'");
  }

  /**
   * Sets every bound field to null, so the fragment keeps no views after its view is torn down.
   */
  @Override public void unbind(T target) {
    target.ivInfoEvent = null;
    target.tvInfoTitle = null;
    target.tvInfoMoney = null;
    target.tvInfoRenshu = null;
    target.flInfoItem = null;
  }
}
