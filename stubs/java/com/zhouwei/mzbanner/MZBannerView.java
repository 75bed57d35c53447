// Stands in for com.zhouwei:MZBannerView (MZBannerView): a ViewPager of pages made and bound by the app's
// view holders, with a dot indicator, auto play after start() and page clicks.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<View> mPages = new ArrayList<>();
    private BannerPageClickListener mClickListener;
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, 3000);
            }
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> data, MZHolderCreator creator) {
        removeCallbacks(mTask);
        mPages.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, data.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) mClickListener.onPageClick(v, position);
                }
            });
            mPages.add(page);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(new View(getContext()), lp);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    /** Starts auto play. */
    public void start() {
        removeCallbacks(mTask);
        postDelayed(mTask, 3000);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }
}
