// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers:
// the filter bar pinned above the list. It shows the same bar as HeaderFilterView, hosted in this layout.
package com.sunfusheng.StickyHeaderListView.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sunfusheng.StickyHeaderListView.model.FilterData;
import com.sunfusheng.StickyHeaderListView.model.FilterEntity;

public class FilterView extends LinearLayout {
    public TextView tvCategoryTitle, tvSortTitle, tvFilterTitle;
    private final HeaderFilterView bar;

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity entity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(int position, FilterEntity entity);
    }

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new HeaderFilterView((Activity) context);
        // The bar is built for a list header: take the header view into this layout instead.
        bar.fillView(new Object(), new ListView(context) {
            @Override
            public void addHeaderView(View v) {
                FilterView.this.addView(v);
            }
        });
        tvCategoryTitle = bar.tvCategoryTitle;
        tvSortTitle = bar.tvSortTitle;
        tvFilterTitle = bar.tvFilterTitle;
    }

    public void setFilterData(Activity activity, FilterData filterData) {
        bar.setFilterData(activity, filterData);
    }

    public void show(int position) {
        bar.show(position);
    }

    public void hide() {
        bar.hide();
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        bar.setOnFilterClickListener(listener);
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        bar.setOnItemCategoryClickListener(listener);
    }

    public void setOnItemSortClickListener(OnItemSortClickListener listener) {
        bar.setOnItemSortClickListener(listener);
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener listener) {
        bar.setOnItemFilterClickListener(listener);
    }
}
