// Stands in for com.github.jdsjlzx:LRecyclerView (OnLoadMoreListener): called when the list is scrolled to its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
