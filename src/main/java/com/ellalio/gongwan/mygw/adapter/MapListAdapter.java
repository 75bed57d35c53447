/*
 * Lists AMap input tips as single text lines using the platform's simple_list_item_1 layout, with
 * each tip's name in text1. A tapped row's view and position go to an optional listener, which can
 * read the tip from getDataList() at that position.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;

import java.util.List;

//搜索地址的输入提示
public class MapListAdapter extends ListBaseAdapter<Tip> {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MapListAdapter(Context context, List<Tip> list) {
        super(context);
        addAll(list);
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        // simple_list_item_1 holds one TextView with id android.R.id.text1, so this lookup matches
        // the layout returned by getLayoutId.
        TextView name = holder.getView(android.R.id.text1);
        name.setText(mDataList.get(position).getName());
        // A fresh click listener replaces the old one on every bind, so a recycled row reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
