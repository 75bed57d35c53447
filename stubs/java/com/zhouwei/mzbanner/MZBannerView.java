// Stands in for com.zhouwei:MZBannerView (MZBannerView): a ViewPager of pages made and bound by the app's
// view holders, with a dot indicator, auto play after start() and page clicks.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youth.banner.Pages;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A finite pager: swiping stops at either end, and auto play jumps from the last page back to the
 * first, while the library by default loops endlessly and shows neighbouring pages in its
 * Meizu-style effect.
 */
public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<View> mPages = new ArrayList<>();
    private BannerPageClickListener mClickListener;
    private final Pages.AutoPlay mPlay;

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
        mPlay = new Pages.AutoPlay(mPager, 3000);
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Pages.select(mIndicator, position);
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> data, MZHolderCreator creator) {
        mPlay.stop();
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
            Pages.addDot(mIndicator);
        }
        mPager.setAdapter(new Pages(mPages));
        Pages.select(mIndicator, 0);
    }

    /** Starts auto play. */
    public void start() {
        mPlay.start();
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
