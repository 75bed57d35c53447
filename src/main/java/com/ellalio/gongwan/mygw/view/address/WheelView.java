/*
 * Draws a vertical picker from an ArrayWheelAdapter: the current item is centred between two grey
 * lines, with up to half of visibleItems neighbours above and below, fading with distance. A drag
 * changes the item by whole item heights through setCurrentItem, which drops out-of-range or
 * unchanged indexes and otherwise tells each listener. A drag reads the adapter, so the adapter
 * has to be set before the view is touched.
 */
package com.ellalio.gongwan.mygw.view.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: the current item sits in the middle between two lines, the others
 * above and below it fade out. Dragging moves the current item one step per item height.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40dp high, and the text is 16sp.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter, an out-of-range index or an unchanged index, the method returns without
        // notifying listeners or redrawing.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is visibleItems rows whatever the parent's spec says. For example, 5 rows of
        // 80px at density 2 give 400px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * visibleItems);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // setColor above resets the alpha, so the fade has to come after it. With 5 visible
            // rows the divisor is 3, so neighbours at distance 1 get 255 - 53 = 202 and those at
            // distance 2 get 255 - 106 = 149.
            paint.setAlpha(255 - Math.abs(i) * 160 / (visibleItems / 2 + 1));
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs are centred on the row's centre.
            float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag counts whole item heights and truncates toward zero. For example, 100px
                // up with 80px rows gives 1 step; lastY then moves by 80, carrying the leftover
                // 20px into the next move. Dragging up moves to later items.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    lastY -= steps * itemHeight;
                    // The target is clamped to the first and last item, so at either end the index
                    // equals currentItem and nothing is reported.
                    setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
                }
                break;
        }
        // Returning true for every event, including DOWN, keeps the move events coming for the
        // rest of the gesture.
        return true;
    }
}
