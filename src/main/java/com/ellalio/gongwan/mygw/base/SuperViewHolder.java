/*
 * Wraps a row view and caches its child views by id. Repeated getView calls for the same id while
 * rebinding then skip findViewById.
 */
package com.ellalio.gongwan.mygw.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用ViewHolder, 按id缓存子View
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not in the row stores null, so it is searched for again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast. Asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }
}
