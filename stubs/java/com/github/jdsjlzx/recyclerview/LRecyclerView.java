// Stands in for com.github.jdsjlzx:LRecyclerView (LRecyclerView): a RecyclerView with pull-to-refresh
// (refresh header as the first wrapper item) and load-more (loading / no-more footer as the last one).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private LinearLayout mHeader, mFooter;
    private ImageView mArrow;
    private ProgressBar mHeaderProgress, mFooterProgress;
    private TextView mHeaderHint, mFooterHint;
    private String mLoadingHint = "正在加载...", mNoMoreHint = "没有更多了";
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true, mRefreshing, mLoadingMore, mNoMore;
    private float mLastY = -1, mPull;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeader = bar(context);
        mArrow = new ImageView(context);
        mArrow.setVisibility(GONE);
        mHeaderProgress = progress(context);
        mHeaderHint = new TextView(context);
        mHeader.addView(mArrow);
        mHeader.addView(mHeaderProgress);
        mHeader.addView(mHeaderHint);
        mFooter = bar(context);
        mFooterProgress = progress(context);
        mFooterHint = new TextView(context);
        mFooter.addView(mFooterProgress);
        mFooter.addView(mFooterHint);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == SCROLL_STATE_IDLE) checkLoadMore();
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0) checkLoadMore();
            }
        });
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return bar;
    }

    private static ProgressBar progress(Context context) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setVisibility(GONE);
        return bar;
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        adapter.setRefreshHeaderAndFooter(mHeader, mFooter);
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** Starts a refresh: shows the refresh header and calls onRefresh. */
    public void refresh() {
        if (mRefreshing || mRefreshListener == null) return;
        mRefreshing = true;
        mLoadingMore = false;
        mNoMore = false;
        showFooter(false, null);
        mArrow.setVisibility(GONE);
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderHint.setText("正在刷新...");
        if (mPullRefreshEnabled) setHeight(mHeader, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollToPosition(0);
        mRefreshListener.onRefresh();
    }

    /** Ends the refresh or load-more in progress; load-more may start again afterwards. */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderProgress.setVisibility(GONE);
            setHeight(mHeader, 0);
        }
        if (mLoadingMore) {
            mLoadingMore = false;
            if (!mNoMore) showFooter(false, null);
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        showFooter(noMore, mNoMoreHint);
    }

    private void showFooter(boolean show, String hint) {
        mFooterProgress.setVisibility(show && mLoadingMore ? VISIBLE : GONE);
        mFooterHint.setText(hint);
        setHeight(mFooter, show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (mLoadMoreListener == null || adapter == null || mRefreshing || mLoadingMore || mNoMore) return;
        int last = -1;
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        }
        // the last item before the footer is on screen
        if (last < 0 || last < adapter.getItemCount() - 2) return;
        mLoadingMore = true;
        showFooter(true, mLoadingHint);
        mLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPullRefreshEnabled || mRefreshListener == null || mRefreshing) return super.onTouchEvent(e);
        if (mLastY == -1) mLastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (!canScrollVertically(-1) && (dy > 0 || mPull > 0)) {
                    mPull = Math.max(0, mPull + dy / 2);
                    // With no image set, the arrow stays hidden in this stub, unlike
                    // LRecyclerView, whose refresh header shows a default arrow.
                    mArrow.setVisibility(mArrow.getDrawable() != null ? VISIBLE : GONE);
                    mHeaderHint.setText(mPull > threshold() ? "释放立即刷新" : "下拉刷新");
                    setHeight(mHeader, (int) mPull);
                    if (mPull > 0) return false;
                }
                break;
            default:
                mLastY = -1;
                if (mPull > 0) {
                    boolean go = mPull > threshold();
                    mPull = 0;
                    setHeight(mHeader, 0);
                    if (go) refresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private float threshold() {
        return 50 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        color(mHeader, mHeaderProgress, mHeaderHint, indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        color(mFooter, mFooterProgress, mFooterHint, indicatorColor, hintColor, backgroundColor);
    }

    private void color(View bar, ProgressBar progress, TextView hint, int indicatorColor, int hintColor, int backgroundColor) {
        Context c = getContext();
        progress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(c, indicatorColor)));
        hint.setTextColor(ContextCompat.getColor(c, hintColor));
        bar.setBackgroundColor(ContextCompat.getColor(c, backgroundColor));
    }

    /** Hints of the footer; the network-error hint has no use here (no retry listener is set anywhere). */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    /** Progress styles are those of the platform here. */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is ignored in this stub, unlike LRecyclerView, which picks its loading-footer
     * animation from it; the platform's small ProgressBar is always used.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }
}
