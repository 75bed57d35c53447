/*
 * Holds a RecyclerView's rows in one list and routes binding to onBindItemHolder. Each mutating
 * helper refreshes the whole list with notifyDataSetChanged, so after addAll, remove or clear the
 * item count and bound positions match the list.
 */
package com.ellalio.gongwan.mygw.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView适配器的基类 (多种布局时子类自己创建ViewHolder)
 */
public abstract class MyListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 until addAll is called.
     */
    protected List<T> mDataList = new ArrayList<>();

    public MyListBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list, not a copy. Changes made through it reach RecyclerView only when a
     * notify method is called.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Appends after the existing rows in the collection's order. A null collection throws
     * NullPointerException from ArrayList.addAll.
     */
    public void addAll(Collection<? extends T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // position is an index, even when T is Integer. An index out of range throws
        // IndexOutOfBoundsException.
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setToast(String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }
}
