/*
 * Builds a bar of two equal-width tabs over a hidden ListView, stacked in a vertical LinearLayout.
 * Tapping a tab loads that tab's FilterData list into the ListView and shows it, and tapping the
 * same tab again hides it. Picking a row writes its text into the tab that opened the list, hides
 * the list and passes the text to the listener. setFilterData has to run before any tab is tapped,
 * because the tab click reads filterData.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Filter bar of an event list: a date tab and a type tab. A tab opens the list of its choices
 * below the bar; picking one shows it as the tab title, closes the list and reports the choice
 * (the very String of the FilterData list) to the OnFilterItemClickListener.
 */
public class FilterView extends LinearLayout {

    private TextView tvDate, tvType;
    private ListView lvChoices;
    private FilterData filterData;
    /**
     * These hold the list now in the adapter and the tab that opened it. The item click uses them
     * to turn a position back into its string and to know which title to set.
     */
    private List<String> showing;
    private TextView showingTab;
    private OnFilterItemClickListener onFilterItemClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        tvDate = addTab(bar);
        tvType = addTab(bar);
        // The bar is 44dp high, for example 88px at density 2.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        lvChoices = new ListView(context);
        lvChoices.setBackgroundColor(Color.WHITE);
        lvChoices.setVisibility(GONE);
        addView(lvChoices, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lvChoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = showing.get(position);
                showingTab.setText(content);
                lvChoices.setVisibility(GONE);
                if (onFilterItemClickListener != null) {
                    onFilterItemClickListener.onFilterItemClick(content);
                }
            }
        });
    }

    private TextView addTab(LinearLayout bar) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.DKGRAY);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is told apart by identity with tvDate. Both tabs exist by click time, so
                // this picks the date list or the type list.
                show(tab, tab == tvDate ? filterData.getDateData() : filterData.getTypeData());
            }
        });
        bar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private void show(TextView tab, List<String> choices) {
        // A second tap on the tab whose list is open closes the list. A tap on the other tab swaps
        // in its choices and keeps the list open.
        if (lvChoices.getVisibility() == VISIBLE && showingTab == tab) {
            lvChoices.setVisibility(GONE);
            return;
        }
        showingTab = tab;
        showing = choices;
        lvChoices.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, choices));
        lvChoices.setVisibility(VISIBLE);
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
        // Each tab starts with the first entry of its list, so both lists need at least one entry.
        tvDate.setText(filterData.getDateData().get(0));
        tvType.setText(filterData.getTypeData().get(0));
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }

    public interface OnFilterItemClickListener {
        void onFilterItemClick(String content);
    }
}
