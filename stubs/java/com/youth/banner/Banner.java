// Stands in for com.youth.banner:banner 1.4 (Banner): a ViewPager that pages through the images given, each
// loaded by the app's ImageLoader, with dot or number indicator, titles, auto play and page clicks.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages run once from first to last, unlike banner 1.4, which pads its pages with copies of the
 * end pages so that a swipe past either end wraps round; here only auto play wraps, by jumping
 * from the last page back to page 0. Touching the banner also leaves auto play running, whereas
 * the library stops it on a touch down and starts it again on release.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mBar, mDots;
    private final TextView mTitle, mNumber;
    private ImageLoaderInterface mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private OnBannerListener mListener;
    private boolean mScrollable = true, mAutoPlay = true;
    private int mStyle = BannerConfig.CIRCLE_INDICATOR, mGravity = BannerConfig.CENTER;
    private final Pages.AutoPlay mPlay;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return mScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return mScrollable && super.onTouchEvent(ev);
            }
        };
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlay = new Pages.AutoPlay(mPager, 2000);
        int pad = dp(6);
        mBar = new LinearLayout(context);
        mBar.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        mBar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDots = new LinearLayout(context);
        mBar.addView(mDots);
        mNumber = new TextView(context);
        mNumber.setTextColor(Color.WHITE);
        mBar.addView(mNumber);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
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

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setViewPagerIsScroll(boolean scrollable) {
        mScrollable = scrollable;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            // A transformer class that cannot be instantiated throws here, whereas banner 1.4
            // catches the failure, logs it and keeps the plain paging.
            throw new RuntimeException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        mPlay.delay = delay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds one page per image and starts auto play if asked. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        mDots.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader.createImageView(getContext());
            if (page == null) page = new ImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), page);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.OnBannerClick(position);
                }
            });
            mPages.add(page);
            Pages.addDot(mDots);
        }
        boolean dots = mStyle == BannerConfig.CIRCLE_INDICATOR || mStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || mStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean titles = mStyle >= BannerConfig.NUM_INDICATOR_TITLE && !mTitles.isEmpty();
        mDots.setVisibility(dots && mPages.size() > 1 ? VISIBLE : GONE);
        mNumber.setVisibility(mStyle == BannerConfig.NUM_INDICATOR || mStyle == BannerConfig.NUM_INDICATOR_TITLE ? VISIBLE : GONE);
        mTitle.setVisibility(titles ? VISIBLE : GONE);
        mBar.setBackgroundColor(titles ? 0x44000000 : Color.TRANSPARENT);
        mBar.setGravity(Gravity.CENTER_VERTICAL | (mGravity == BannerConfig.LEFT ? Gravity.LEFT
                : mGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        mPager.setAdapter(new Pages(mPages));
        select(0);
        if (mAutoPlay) startAutoPlay();
        return this;
    }

    private void select(int position) {
        Pages.select(mDots, position);
        mNumber.setText(mPages.isEmpty() ? "" : (position + 1) + "/" + mPages.size());
        mTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
    }

    public void startAutoPlay() {
        mPlay.start();
    }

    public void stopAutoPlay() {
        mPlay.stop();
    }
}
