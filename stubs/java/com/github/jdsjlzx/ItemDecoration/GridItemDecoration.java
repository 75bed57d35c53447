// Stands in for com.github.jdsjlzx:LRecyclerView (GridItemDecoration): coloured gaps right of and below
// each item of a grid; the wrapper's header and footer items get none.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal, mVertical;
    private final Paint mPaint = new Paint();

    private GridItemDecoration(int horizontal, int vertical, int color) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mPaint.setColor(color);
    }

    private static boolean isItem(RecyclerView parent, View child) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        return !(parent.getAdapter() instanceof LRecyclerViewAdapter) || holder.getItemViewType() < LRecyclerViewAdapter.TYPE_REFRESH_HEADER;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isItem(parent, view)) outRect.set(0, 0, mHorizontal, mVertical);
        else outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isItem(parent, child)) continue;
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHorizontal, child.getBottom() + mVertical, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mVertical, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHorizontal, mVertical, mColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHorizontal(int dimenRes) {
            mHorizontal = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVertical(int dimenRes) {
            mVertical = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontal, mVertical, mColor);
        }
    }
}
