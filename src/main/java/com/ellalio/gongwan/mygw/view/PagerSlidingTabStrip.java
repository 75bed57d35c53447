/*
 * Lays out one equal-width TextView per page of a ViewPager inside a horizontal scroll container
 * and restyles them when a page is selected. setViewPager builds the tabs and hooks the pager.
 * updateTabs reapplies text size, colours and backgrounds, then asks for a redraw. onDraw paints
 * the underline, the indicator under the current tab and the dividers between tabs. Each setter
 * stores its value and then either restyles the tabs or only redraws.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs bound to a ViewPager: one tab per page title, the current tab highlighted and
 * marked by an indicator, an underline along the bottom and dividers between the tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedBackground = 0, tabBackground = 0;
    private int selectedTextColor = Color.BLACK, textColor = Color.DKGRAY;
    private int textSize = 32;
    private int indicatorColor = Color.BLACK, indicatorHeight = 4;
    private int underlineColor = Color.TRANSPARENT, underlineHeight = 1;
    private int dividerColor = Color.TRANSPARENT, dividerPadding = 0;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weight-1 tabs share the full width instead of shrinking to
        // fit their text.
        setFillViewport(true);
        // ScrollView subclasses skip onDraw by default; without this call the indicator, underline
        // and dividers never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager's adapter has to be set beforehand, because the tab count and the titles come from
     * it.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a settled page selection restyles the tabs and moves the indicator; the
                // indicator does not slide along during a swipe.
                updateTabs();
            }
        });
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a tab moves the pager, and the pager's onPageSelected then restyles
                    // the tabs.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        if (pager == null) {
            return;
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == pager.getCurrentItem();
            // The text size is in pixels, 32 by default.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(selected ? selectedTextColor : textColor);
            // The colour value 0 is fully transparent, so by default the tabs show no background.
            tab.setBackgroundColor(selected ? selectedBackground : tabBackground);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline is drawn before the pager check, so it appears even when no pager is
        // bound.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        if (pager == null || tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(pager.getCurrentItem());
        paint.setColor(indicatorColor);
        canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, paint);
        paint.setColor(dividerColor);
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // Each divider is 1px wide at the right edge of every tab except the last, inset by
            // dividerPadding at top and bottom. For example, a height of 100 with padding 20 gives
            // a line from y 20 to y 80.
            canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + 1, height - dividerPadding, paint);
        }
    }

    public void setTabBackground(int selectedBackground, int tabBackground) {
        this.selectedBackground = selectedBackground;
        this.tabBackground = tabBackground;
        updateTabs();
    }

    public void setTabTextColor(int selectedTextColor, int textColor) {
        this.selectedTextColor = selectedTextColor;
        this.textColor = textColor;
        updateTabs();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabs();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }
}
