/*
 * Connects the five annotated fields of MCEventsAdapter.MyViewHolder to views in the inflated row.
 * bind finds each required id in the source through the ButterKnife finder and casts it to the
 * field's type. unbind nulls the same five fields. The delete button is not among them;
 * MyViewHolder looks it up itself.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

@SuppressWarnings("unchecked")
public class MCEventsAdapter$MyViewHolder$$ViewBinder<T extends com.ellalio.gongwan.mygw.adapter.MCEventsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single View variable is reused for each lookup. findRequiredView raises an error
        // naming the quoted field when an id is absent, so a missing view fails here rather than
        // as a later null.
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_touxiang, "field 'ivItemTouxiang'");
        target.ivItemTouxiang = finder.castView(view, R.id.iv_item_touxiang, "field 'ivItemTouxiang'");
        view = finder.findRequiredView(source, R.id.iv_item_event, "field 'ivItemEvent'");
        target.ivItemEvent = finder.castView(view, R.id.iv_item_event, "field 'ivItemEvent'");
        view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_money, "field 'tvItemMoney'");
        target.tvItemMoney = finder.castView(view, R.id.tv_item_money, "field 'tvItemMoney'");
        view = finder.findRequiredView(source, R.id.tv_item_renshu, "field 'tvItemRenshu'");
        target.tvItemRenshu = finder.castView(view, R.id.tv_item_renshu, "field 'tvItemRenshu'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released even while the holder object
        // lives on.
        target.ivItemTouxiang = null;
        target.ivItemEvent = null;
        target.tvItemTitle = null;
        target.tvItemMoney = null;
        target.tvItemRenshu = null;
    }
}
