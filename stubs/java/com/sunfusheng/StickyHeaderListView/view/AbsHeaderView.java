// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers:
// a helper that builds a header view from data and adds it to a ListView.
package com.sunfusheng.StickyHeaderListView.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

public abstract class AbsHeaderView<T> {
    protected Activity mActivity;
    protected LayoutInflater mInflate;

    public AbsHeaderView(Activity activity) {
        mActivity = activity;
        mInflate = LayoutInflater.from(activity);
    }

    /** Adds the header for data to listView; false when there is no data. */
    public boolean fillView(T data, ListView listView) {
        if (data == null) return false;
        getView(data, listView);
        return true;
    }

    protected abstract void getView(T data, ListView listView);
}
