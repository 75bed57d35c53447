// Stands in for com.bigkoo:alertview (OnItemClickListener): o is the AlertView; cancel gives position -1.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
