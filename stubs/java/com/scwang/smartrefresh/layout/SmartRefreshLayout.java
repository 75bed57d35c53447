// Stands in for com.scwang.smartrefresh:SmartRefreshLayout 1.0 (SmartRefreshLayout): pull-to-refresh on the
// support SwipeRefreshLayout; load-more is never enabled by the callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // written in full: inside this class the simple name is SwipeRefreshLayout's own listener type
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) mListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mListener = listener;
    }

    /** There is no load-more here; the callers only turn it off. */
    public void setEnableLoadmore(boolean enable) {
    }

    /** Shows the spinner after delay ms and calls the listener set by then. */
    public boolean autoRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (mListener != null) mListener.onRefresh(SmartRefreshLayout.this);
            }
        }, delayed);
        return true;
    }

    public boolean finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, delayed);
        return true;
    }
}
