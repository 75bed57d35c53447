/*
 * Draws a line along the bottom edge of an EditText whose default background is removed;
 * setLineColor recolours the line and redraws it.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText drawn with a coloured underline instead of a background.
 */
public class LineEditText extends AppCompatEditText {

    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.BLACK);
        setBackgroundDrawable(null);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the text scrolls, the canvas is shifted by the scroll offsets, so adding getScrollX
        // and getScrollY keeps the 2px line at the visible bottom edge.
        int y = getHeight() - 1 + getScrollY();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, mPaint);
    }
}
