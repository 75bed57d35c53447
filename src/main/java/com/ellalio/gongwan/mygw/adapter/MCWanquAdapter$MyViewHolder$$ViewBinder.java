/*
 * Connects the eight annotated fields of MCWanquAdapter.MyViewHolder to views in the inflated
 * item. bind finds each required id in the source through the ButterKnife finder, casts it to the
 * declared type and stores it in the holder. The types are an image view, text views, a linear
 * layout and a button. unbind sets the same eight fields back to null. MyViewHolder's constructor
 * runs bind through ButterKnife.bind, so the fields are filled before onBindViewHolder touches
 * them.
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
public class MCWanquAdapter$MyViewHolder$$ViewBinder<T extends com.ellalio.gongwan.mygw.adapter.MCWanquAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup, and each cast result goes straight into
        // its field.
        View view;
        // findRequiredView raises an error naming the quoted field when the id is missing, so a
        // layout without one of these views fails at holder creation rather than later with a null
        // field.
        view = finder.findRequiredView(source, R.id.iv_mcwanqu, "field 'ivMcwanqu'");
        target.ivMcwanqu = finder.castView(view, R.id.iv_mcwanqu, "field 'ivMcwanqu'");
        view = finder.findRequiredView(source, R.id.tv_mcwanqu_name, "field 'tvMcwanquName'");
        target.tvMcwanquName = finder.castView(view, R.id.tv_mcwanqu_name, "field 'tvMcwanquName'");
        view = finder.findRequiredView(source, R.id.tv_mcwanqu_money, "field 'tvMcwanquMoney'");
        target.tvMcwanquMoney = finder.castView(view, R.id.tv_mcwanqu_money, "field 'tvMcwanquMoney'");
        view = finder.findRequiredView(source, R.id.tv_mcwanqu_type, "field 'tvMcwanquType'");
        target.tvMcwanquType = finder.castView(view, R.id.tv_mcwanqu_type, "field 'tvMcwanquType'");
        view = finder.findRequiredView(source, R.id.tv_mcwanqu_finder, "field 'tvMcwanquFinder'");
        target.tvMcwanquFinder = finder.castView(view, R.id.tv_mcwanqu_finder, "field 'tvMcwanquFinder'");
        view = finder.findRequiredView(source, R.id.tv_mcwanqu_address, "field 'tvMcwanquAddress'");
        target.tvMcwanquAddress = finder.castView(view, R.id.tv_mcwanqu_address, "field 'tvMcwanquAddress'");
        // The row container and the delete button are the two views MCWanquAdapter attaches click
        // handlers to.
        view = finder.findRequiredView(source, R.id.ll_mcw_item, "field 'llMcwItem'");
        target.llMcwItem = finder.castView(view, R.id.ll_mcw_item, "field 'llMcwItem'");
        view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released even if the holder object
        // outlives them.
        target.ivMcwanqu = null;
        target.tvMcwanquName = null;
        target.tvMcwanquMoney = null;
        target.tvMcwanquType = null;
        target.tvMcwanquFinder = null;
        target.tvMcwanquAddress = null;
        target.llMcwItem = null;
        target.btnDelete = null;
    }
}
