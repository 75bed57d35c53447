/*
 * Wires EventsSortAdapter.MyViewHolder to its row. bind finds the avatar and event image views and
 * the title, price and browse-count text views by id, casts each one and stores it in the matching
 * holder field. unbind sets all five fields back to null, so the holder stops referring to the
 * row's views.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class EventsSortAdapter$MyViewHolder$$ViewBinder<T extends EventsSortAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: the first absent id makes findRequiredView throw with that field
    // named, so later fields stay unset.
    view = finder.findRequiredView(source, R.id.iv_item_touxiang, "field 'ivItemTouxiang'");
    target.ivItemTouxiang = (ImageView) finder.castView(view, R.id.iv_item_touxiang, "field 'ivItemTouxiang'");
    view = finder.findRequiredView(source, R.id.iv_item_event, "field 'ivItemEvent'");
    target.ivItemEvent = (ImageView) finder.castView(view, R.id.iv_item_event, "field 'ivItemEvent'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = (TextView) finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_money, "field 'tvItemMoney'");
    target.tvItemMoney = (TextView) finder.castView(view, R.id.tv_item_money, "field 'tvItemMoney'");
    view = finder.findRequiredView(source, R.id.tv_item_renshu, "field 'tvItemRenshu'");
    target.tvItemRenshu = (TextView) finder.castView(view, R.id.tv_item_renshu, "field 'tvItemRenshu'");
  }

  @Override public void unbind(T target) {
    target.ivItemTouxiang = null;
    target.ivItemEvent = null;
    target.tvItemTitle = null;
    target.tvItemMoney = null;
    target.tvItemRenshu = null;
  }
}
