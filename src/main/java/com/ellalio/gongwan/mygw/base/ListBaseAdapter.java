/*
 * Fixes the view creation of MyListBaseAdapter to one layout per adapter. Every row, whatever its
 * view type, is inflated from getLayoutId and wrapped in a SuperViewHolder.
 */
package com.ellalio.gongwan.mygw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * RecyclerView适配器的基类: 子类给出条目布局 getLayoutId 和绑定 onBindItemHolder
 */
public abstract class ListBaseAdapter<T> extends MyListBaseAdapter<T> {

    public ListBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the
        // RecyclerView's layout params while RecyclerView attaches the view itself.
        return new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public abstract int getLayoutId();
}
