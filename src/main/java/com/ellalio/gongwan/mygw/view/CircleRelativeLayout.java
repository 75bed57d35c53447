package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with a white circle behind its children; setAlhpa sets the circle's alpha
 * (0 hides it), so a title-bar button can lose its circle as the bar turns opaque.
 */
public class CircleRelativeLayout extends RelativeLayout {

    private Paint mPaint;

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(100);
        setWillNotDraw(false);
    }

    public void setAlhpa(int alpha) {
        mPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
        super.onDraw(canvas);
    }
}
