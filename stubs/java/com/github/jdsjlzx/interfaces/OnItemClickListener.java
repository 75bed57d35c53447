// Stands in for com.github.jdsjlzx:LRecyclerView (OnItemClickListener): position is the inner adapter's position.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
