/*
 * Shows a list of Integer rows, each inflated from item_join_events, and reports a tapped row to
 * one optional listener. The integers are stored, but onBindItemHolder never writes them into the
 * row's views.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;

import java.util.List;

//参与的活动 (placeholder rows of item_join_events)
public class JEsAdapter extends ListBaseAdapter<Integer> {

    /**
     * Only one listener is kept: setting a new one replaces the old, and null turns tap reporting
     * off.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public JEsAdapter(Context context, List<Integer> list) {
        super(context);
        addAll(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_join_events;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        // The position captured here is the one at bind time. The listener receives the whole row
        // view, not a child of it.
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
