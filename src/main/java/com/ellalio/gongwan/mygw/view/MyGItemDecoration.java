package com.ellalio.gongwan.mygw.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between grid items: leftRight pixels on each side, topBottom pixels above and below.
 */
public class MyGItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public MyGItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(leftRight / 2, topBottom / 2, leftRight / 2, topBottom / 2);
    }
}
