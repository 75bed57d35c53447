/*
 * Clips an ImageView's drawing to a rounded rectangle that covers the whole view.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to rounded corners (8dp).
 */
public class RoundCornersImageView extends AppCompatImageView {

    private Path mPath = new Path();
    private float mRadius;

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 8dp in pixels, for example 24px at density 3.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes. The clip is set before
        // super.onDraw so the image is drawn inside it.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
