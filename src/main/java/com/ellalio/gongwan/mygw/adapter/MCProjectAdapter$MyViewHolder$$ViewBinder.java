/*
 * Connects the six annotated fields of MCProjectAdapter.MyViewHolder, including the delete button
 * and the row container, to views in the inflated item. bind finds each required id in the source
 * through the ButterKnife finder and casts it to the field's type. unbind sets the same fields
 * back to null. MyViewHolder's constructor runs this binding through ButterKnife.bind, so the
 * fields are filled before any bind of data.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

@SuppressWarnings("unchecked")
public class MCProjectAdapter$MyViewHolder$$ViewBinder<T extends com.ellalio.gongwan.mygw.adapter.MCProjectAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field in the error raised when the id is missing, so a
        // layout lacking this view fails at holder creation instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_guanfang_event, "field 'ivGuanfangEvent'");
        target.ivGuanfangEvent = finder.castView(view, R.id.iv_guanfang_event, "field 'ivGuanfangEvent'");
        view = finder.findRequiredView(source, R.id.tv_gf_tuijian, "field 'tvGfTuijian'");
        target.tvGfTuijian = finder.castView(view, R.id.tv_gf_tuijian, "field 'tvGfTuijian'");
        view = finder.findRequiredView(source, R.id.tv_gf_ren, "field 'tvGfRen'");
        target.tvGfRen = finder.castView(view, R.id.tv_gf_ren, "field 'tvGfRen'");
        view = finder.findRequiredView(source, R.id.tv_gongchan_money, "field 'tvGongchanMoney'");
        target.tvGongchanMoney = finder.castView(view, R.id.tv_gongchan_money, "field 'tvGongchanMoney'");
        // Unlike the events holder, the delete button and row container are bound here, so
        // MCProjectAdapter's holder needs no manual lookup.
        view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
        view = finder.findRequiredView(source, R.id.ll_mcp_item, "field 'llMcpItem'");
        target.llMcpItem = finder.castView(view, R.id.ll_mcp_item, "field 'llMcpItem'");
    }

    @Override
    public void unbind(T target) {
        // Releasing the view references lets the row's views be collected while the holder object
        // remains.
        target.ivGuanfangEvent = null;
        target.tvGfTuijian = null;
        target.tvGfRen = null;
        target.tvGongchanMoney = null;
        target.btnDelete = null;
        target.llMcpItem = null;
    }
}
