// Not part of banner 1.4: the paging that Banner and com.zhouwei.mzbanner.MZBannerView share: an adapter over the
// page views, the indicator's dots (the page shown white) and auto play to the next page.
package com.youth.banner;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class Pages extends PagerAdapter {
    private final List<View> mViews;

    public Pages(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** adds one page's dot to the indicator */
    public static void addDot(LinearLayout dots) {
        float density = dots.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (6 * density), (int) (6 * density));
        lp.setMargins((int) (3 * density), 0, (int) (3 * density), 0);
        dots.addView(new View(dots.getContext()), lp);
    }

    /** the dot of the page at position white, the others pale */
    public static void select(LinearLayout dots, int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    /** turns the pager to its next page every delay ms while it has two pages or more */
    public static class AutoPlay implements Runnable {
        private final ViewPager mPager;
        public int delay;

        public AutoPlay(ViewPager pager, int delay) {
            mPager = pager;
            this.delay = delay;
        }

        @Override
        public void run() {
            int n = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
            if (n > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % n);
                mPager.postDelayed(this, delay);
            }
        }

        public void start() {
            stop();
            mPager.postDelayed(this, delay);
        }

        public void stop() {
            mPager.removeCallbacks(this);
        }
    }
}
