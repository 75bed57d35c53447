// Stands in for com.github.jdsjlzx:LRecyclerView (LRecyclerViewAdapter): wraps the app's adapter with the
// refresh header, header views and the loading footer, and reports item clicks with the inner position.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out as the refresh header (when set), then the added headers, then the inner
 * adapter's items, then the footer (when set); offset() counts the slots before the first inner
 * item. The inner adapter's change notifications are passed on shifted by that offset, and a move
 * redraws everything. A click reports the inner position, found from the holder's current position
 * minus the offset, and clicks on header or footer rows are ignored.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_REFRESH_HEADER = 10000;
    public static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInner;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<Integer> mHeaderTypes = new ArrayList<>();
    private int mNextHeaderType = TYPE_HEADER;
    private View mRefreshHeader;
    private View mFooter;
    private OnItemClickListener mOnItemClickListener;

    @SuppressWarnings("unchecked")
    public LRecyclerViewAdapter(RecyclerView.Adapter inner) {
        mInner = inner;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { notifyDataSetChanged(); }
            public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + offset(), count); }
            public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + offset(), count); }
            public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + offset(), count); }
            public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
        });
    }

    void setRefreshHeaderAndFooter(View refreshHeader, View footer) {
        mRefreshHeader = refreshHeader;
        mFooter = footer;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        mHeaderTypes.add(mNextHeaderType++);
        notifyDataSetChanged();
    }

    /** Removes the header views added. */
    public void removeHeaderView() {
        mHeaders.clear();
        mHeaderTypes.clear();
        notifyDataSetChanged();
    }

    /** isCallback false: inner position to wrapper position; true: the other way. */
    public int getAdapterPosition(boolean isCallback, int position) {
        return isCallback ? position - offset() : position + offset();
    }

    private int offset() {
        return (mRefreshHeader != null ? 1 : 0) + mHeaders.size();
    }

    @Override
    public int getItemCount() {
        return offset() + mInner.getItemCount() + (mFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mRefreshHeader != null && position == 0) return TYPE_REFRESH_HEADER;
        int inner = position - offset();
        if (inner < 0) return mHeaderTypes.get(position - (mRefreshHeader != null ? 1 : 0));
        if (inner >= mInner.getItemCount()) return TYPE_FOOTER;
        return mInner.getItemViewType(inner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_REFRESH_HEADER) view = mRefreshHeader;
        else if (viewType == TYPE_FOOTER) view = mFooter;
        else if (mHeaderTypes.contains(viewType)) view = mHeaders.get(mHeaderTypes.indexOf(viewType));
        if (view == null) return mInner.onCreateViewHolder(parent, viewType);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int inner = position - offset();
        if (inner < 0 || inner >= mInner.getItemCount()) return;
        mInner.onBindViewHolder(holder, inner);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - offset();
                    if (p >= 0 && p < mInner.getItemCount()) mOnItemClickListener.onItemClick(v, p);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if ((type >= TYPE_REFRESH_HEADER && type < mNextHeaderType) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
