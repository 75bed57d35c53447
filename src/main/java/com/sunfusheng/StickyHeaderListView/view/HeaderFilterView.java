/*
 * Builds a list header with three tabs (category, sort, filter) and a drop-down panel that shows
 * one list of FilterEntity choices under the tabs. A tab tap only sizes the panel, records the tab
 * index in filterPosition and reports it through onFilterClickListener; the panel opens only when
 * show(int) is called. show fills the panel's list for that tab, slides the panel in and tracks
 * the open tab, and hide closes it and clears that state. getView must run first because it binds
 * every view field, and setFilterData must run before show because the adapters read filterData.
 */
package com.sunfusheng.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sunfusheng.StickyHeaderListView.R;
import com.sunfusheng.StickyHeaderListView.adapter.FilterOneAdapter;
import com.sunfusheng.StickyHeaderListView.model.FilterData;
import com.sunfusheng.StickyHeaderListView.model.FilterEntity;

/**
 * Header view whose getView inflates the tab row and panel and adds them to the host ListView; it
 * also acts as the click listener for the three tabs and the mask.
 */
public class HeaderFilterView extends AbsHeaderView<Object> implements View.OnClickListener {

    /**
     * Tab indexes shared by onClick, show, hide and the arrow helpers; the helpers match the same
     * values as the literals 0, 1 and 2.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;

    private Activity mActivity;
    private FilterData filterData;
    public TextView tvCategoryTitle, tvSortTitle, tvFilterTitle;
    private ImageView ivCategoryArrow, ivSortArrow, ivFilterArrow;
    private LinearLayout llCategory, llSort, llFilter;
    private LinearLayout fakeFilterView;
    private ListView lvRight;
    private FilterOneAdapter rightAdapter;
    private LinearLayout llContentListView, llHeadLayout;
    private View viewMaskBg;

    /**
     * Height of the panel measured after its first layout; show uses it as the starting upward
     * offset of the slide-in.
     */
    private int panelHeight;
    /**
     * Tab index of the last tap from onClick, or -1 when no tab is pending; hide resets it to -1.
     */
    private int filterPosition = -1;
    /**
     * Tab whose panel is open, or -1 when closed; show compares against it to decide between
     * closing and switching.
     */
    private int lastFilterPosition = -1;
    private boolean isShowing = false;

    private FilterView.OnFilterClickListener onFilterClickListener;
    private FilterView.OnItemCategoryClickListener onItemCategoryClickListener;
    private FilterView.OnItemSortClickListener onItemSortClickListener;
    private FilterView.OnItemFilterClickListener onItemFilterClickListener;

    private FilterEntity selectedCategoryEntity;
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedFilterEntity;

    private FilterOneAdapter filterAdapter;
    private FilterOneAdapter sortAdapter;

    public HeaderFilterView(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void getView(Object data, ListView listView) {
        // Passing the ListView as parent with attachToRoot false gives the root layout params for
        // a list child, while addHeaderView below does the actual attaching.
        View view = mInflate.inflate(R.layout.header_filter_layout, listView, false);
        fakeFilterView = (LinearLayout) view.findViewById(R.id.ll_f);
        tvCategoryTitle = (TextView) view.findViewById(R.id.tv_category_title);
        ivCategoryArrow = (ImageView) view.findViewById(R.id.iv_category_arrow);
        tvSortTitle = (TextView) view.findViewById(R.id.tv_sort_title);
        ivSortArrow = (ImageView) view.findViewById(R.id.iv_sort_arrow);
        tvFilterTitle = (TextView) view.findViewById(R.id.tv_filter_title);
        ivFilterArrow = (ImageView) view.findViewById(R.id.iv_filter_arrow);
        llCategory = (LinearLayout) view.findViewById(R.id.ll_category);
        llSort = (LinearLayout) view.findViewById(R.id.ll_sort);
        llFilter = (LinearLayout) view.findViewById(R.id.ll_filter);
        lvRight = (ListView) view.findViewById(R.id.lv_right);
        llHeadLayout = (LinearLayout) view.findViewById(R.id.ll_head_layout);
        llContentListView = (LinearLayout) view.findViewById(R.id.ll_content_list_view);
        viewMaskBg = view.findViewById(R.id.view_mask_bg);

        // Both helpers use the views found above, so they must run after the lookups.
        initView();
        initListener();
        listView.addHeaderView(view);
    }

    private void initView() {
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Returning true consumes every touch on the panel so the event is not passed on to the
        // views behind it.
        llContentListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab tap resizes the panel and reports its index but does not open it; a tap on the
        // dimmed mask closes the panel.
        int i = v.getId();
        if (i == R.id.ll_category) {
            // Layout param heights are raw pixels, so this is not scaled for screen density.
            setContentViewHeight(360);
            filterPosition = POSITION_CATEGORY;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }

        } else if (i == R.id.ll_sort) {
            setContentViewHeight(360);
            filterPosition = POSITION_SORT;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }

        } else if (i == R.id.ll_filter) {
            setContentViewHeight(2140);
            filterPosition = POSITION_FILTER;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }

        } else if (i == R.id.view_mask_bg) {
            hide();

        }
    }

    /**
     * 重新设置内容view高度
     *
     * @param size
     */
    private void setContentViewHeight(int size) {
        // Edits the panel's existing layout params in place and sets them back so the new height
        // is laid out. This relies on getLayoutParams being non-null, which holds once the panel
        // has been inflated into its layout.
        ViewGroup.LayoutParams layoutParams = llContentListView.getLayoutParams();
        layoutParams.height = size;
        llContentListView.setLayoutParams(layoutParams);

        Log.i("ceshi", "onClick: " + layoutParams.height);
    }

    /**
     * 重置tab标题状态
     */
    public void resetViewStatus() {
        // All three tabs go back to the default text colour and down-arrow image; show then
        // recolours only the active tab.
        tvCategoryTitle.setTextColor(mActivity.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow);
        tvSortTitle.setTextColor(mActivity.getResources().getColor(R.color.font_black_2));
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow);
        tvFilterTitle.setTextColor(mActivity.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    /**
     * Clears the tab styling and closes the panel in one call.
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * 初始化分类Listener
     */
    private void setCategoryAdapter() {
        // A new adapter and item listener are installed each time a tab opens, so only the current
        // tab's click handler is active on the shared list.
        lvRight.setVisibility(View.VISIBLE);
        rightAdapter = new FilterOneAdapter(mActivity, filterData.getCategory());
        lvRight.setAdapter(rightAdapter);

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the same category list the adapter was built from, so both
                // must come from the same, unchanged filterData.
                selectedCategoryEntity = filterData.getCategory().get(position);
                rightAdapter.setSelectedEntity(selectedCategoryEntity);
                tvCategoryTitle.setText(selectedCategoryEntity.getKey());
                viewMaskBg.setVisibility(View.GONE);
                llContentListView.setVisibility(View.GONE);

                // The listener is notified before hide, so at that moment the panel is already
                // gone and the tab title shows the new key.
                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                }
                hide();
            }
        });
    }

    /**
     * 初始化排序数据
     */
    private void setSortAdapter() {
        lvRight.setVisibility(View.VISIBLE);
        // Same flow as the category tab, but with the sort list, its own adapter field and the
        // sort callback.
        sortAdapter = new FilterOneAdapter(mActivity, filterData.getSorts());
        lvRight.setAdapter(sortAdapter);

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectedSortEntity = filterData.getSorts().get(position);
                sortAdapter.setSelectedEntity(selectedSortEntity);
                tvSortTitle.setText(selectedSortEntity.getKey());
                viewMaskBg.setVisibility(View.GONE);
                llContentListView.setVisibility(View.GONE);

                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onItemSortClick(selectedSortEntity);
                }
                hide();
            }
        });
    }

    /**
     * 初始化筛选Listener
     */
    private void setFilterAdapter() {
        lvRight.setVisibility(View.VISIBLE);
        // Same flow as the category tab, but with the filter list; its callback also receives the
        // tapped position.
        filterAdapter = new FilterOneAdapter(mActivity, filterData.getFilters());
        lvRight.setAdapter(filterAdapter);

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectedFilterEntity = filterData.getFilters().get(position);
                filterAdapter.setSelectedEntity(selectedFilterEntity);
                tvFilterTitle.setText(selectedFilterEntity.getKey());
                viewMaskBg.setVisibility(View.GONE);
                llContentListView.setVisibility(View.GONE);

                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(position, selectedFilterEntity);
                }
                hide();
            }
        });
    }

    /**
     * 展开 ListView
     *
     * @param firstPosition
     */
    public void show(int firstPosition) {
        // Tapping the tab that is already open toggles the panel shut instead of reopening it.
        if (isShowing && lastFilterPosition == firstPosition) {
            hide();
            return;
        }
        // The slide-in plays only when the panel was closed; switching tabs while open just swaps
        // the list contents.
        if (!isShowing) {
            // 显示背景
            viewMaskBg.setVisibility(View.VISIBLE);
            llContentListView.setVisibility(View.VISIBLE);

            // The height is unknown until the panel has been laid out after becoming visible, so
            // the animation waits for the next global layout.
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so later layout passes do not replay the
                    // slide.
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // 获取ListView的高度
                    panelHeight = llContentListView.getHeight();
                    // 使用属性动画将 "展开" 做个动画效果。
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                }
            });
        }

        isShowing = true;
        // Resetting first clears any highlight from the previously open tab before the new one is
        // coloured below.
        resetViewStatus();
        rotateArrowUp(firstPosition);
        // When nothing was open, lastFilterPosition is -1 and no arrow-down case matches, so only
        // the new arrow turns.
        rotateArrowDown(lastFilterPosition);
        lastFilterPosition = firstPosition;

        // A position other than 0, 1 or 2 leaves the list unchanged and no tab highlighted, while
        // isShowing stays true.
        switch (firstPosition) {
            case POSITION_CATEGORY:
                tvCategoryTitle.setTextColor(Color.rgb(236, 83, 83));
                ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setCategoryAdapter();
                break;

            case POSITION_SORT:
                tvSortTitle.setTextColor(Color.rgb(236, 83, 83));
                ivSortArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setSortAdapter();
                break;

            case POSITION_FILTER:
                tvFilterTitle.setTextColor(Color.rgb(236, 83, 83));
                ivFilterArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setFilterAdapter();
                break;
        }
    }

    /**
     * 收起 ListView
     */
    public void hide() {
        // Arrow-down runs for both the pending tap and the open tab; when both are -1, as after a
        // previous hide, nothing rotates. The panel is hidden at once, with no reverse slide.
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;

        // 隐藏背景
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
    }

    /**
     * Replaces the Activity used for resources and adapters as well as the data; show reads both
     * when building the list.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns -1 when no tab tap is pending.
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * 箭头向上动画
     */
    private void rotateArrowUp(int firstPosition) {
        switch (firstPosition) {
            case 0:
                rotateArrowUpAnimation(ivCategoryArrow);
                break;

            case 1:
                rotateArrowUpAnimation(ivSortArrow);
                break;

            case 2:
                rotateArrowUpAnimation(ivFilterArrow);
                break;
        }
    }

    /**
     * 箭头向下动画
     */
    private void rotateArrowDown(int firstPosition) {
        switch (firstPosition) {
            case 0:
                rotateArrowDownAnimation(ivCategoryArrow);
                break;

            case 1:
                rotateArrowDownAnimation(ivSortArrow);
                break;

            case 2:
                rotateArrowDownAnimation(ivFilterArrow);
                break;
        }
    }

    /**
     * 箭头向上动画效果
     */
    public static void rotateArrowUpAnimation(ImageView iv) {
        // Rotates the arrow from 0 to 180 degrees around its centre over 200 ms; fillAfter keeps
        // the flipped state after the animation ends, because a view animation does not change the
        // view's real rotation. A null view is ignored.
        if (iv != null) {
            RotateAnimation animation = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    /**
     * 箭头向下动画效果
     */
    public static void rotateArrowDownAnimation(ImageView iv) {
        if (iv != null) {
            // Reverse of the up animation, turning the arrow from 180 back to 0 degrees with the
            // same duration and pivot.
            RotateAnimation animation = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    /**
     * Callback for a tab tap, given one of the POSITION constants.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * The setters store listeners of FilterView's nested types; passing null turns the callback
     * off, since every call site checks for null.
     */
    public void setOnFilterClickListener(FilterView.OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Callback for a chosen category entry.
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity entity);
    }

    public void setOnItemCategoryClickListener(FilterView.OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(FilterView.OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    /**
     * Callback for a chosen filter entry, given its index in the filter list and the entity
     * itself.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(int position, FilterEntity entity);
    }

    public void setOnItemFilterClickListener(FilterView.OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

}
