// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers:
// a ListView with pull-down refresh (its own header, child 0) and load-more at the end (its own footer).
package com.sunfusheng.StickyHeaderListView.view.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class SmoothListView extends ListView implements AbsListView.OnScrollListener {
    private final LinearLayout refreshView;
    private final TextView refreshText, timeText, loadMoreText;
    private final int refreshHeight;
    private ISmoothListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean refreshEnable, loadMoreEnable, refreshing, loading;
    private float lastY;

    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnSmoothScrollListener extends OnScrollListener {
        void onSmoothScrolling(View view);
    }

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        refreshView = new LinearLayout(context);
        refreshView.setOrientation(LinearLayout.VERTICAL);
        refreshView.setGravity(Gravity.CENTER);
        refreshText = new TextView(context);
        refreshText.setText("下拉刷新");
        timeText = new TextView(context);
        refreshView.addView(refreshText);
        refreshView.addView(timeText);
        header.addView(refreshView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        loadMoreText = new TextView(context);
        loadMoreText.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        loadMoreText.setVisibility(GONE);
        loadMoreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(loadMoreText);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loading = false;
        loadMoreText.setText("点击加载更多");
        loadMoreText.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setSmoothListViewListener(ISmoothListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setRefreshTime(String time) {
        timeText.setText("最近更新：" + time);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            setRefreshViewHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            loadMoreText.setText("点击加载更多");
        }
    }

    private void startLoadMore() {
        if (!loadMoreEnable || loading) return;
        loading = true;
        loadMoreText.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    private void setRefreshViewHeight(int height) {
        refreshView.getLayoutParams().height = Math.max(0, height);
        refreshView.requestLayout();
        refreshText.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "松开刷新" : "下拉刷新");
        if (scrollListener instanceof OnSmoothScrollListener) ((OnSmoothScrollListener) scrollListener).onSmoothScrolling(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = refreshView.getLayoutParams().height;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    setRefreshViewHeight((int) (height + dy / 1.8f));
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (height > 0 && !refreshing) {
                    refreshing = height >= refreshHeight;
                    setRefreshViewHeight(refreshing ? refreshHeight : 0);
                    if (refreshing && listener != null) listener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) startLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
