// Stands in for com.github.jdsjlzx:LRecyclerView (OnRefreshListener): called when a refresh starts.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
