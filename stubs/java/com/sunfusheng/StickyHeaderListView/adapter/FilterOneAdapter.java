// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers:
// one line per entry, the selected entry in red.
package com.sunfusheng.StickyHeaderListView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sunfusheng.StickyHeaderListView.model.FilterEntity;

import java.util.List;

public class FilterOneAdapter extends BaseAdapter {
    private final Context context;
    private final List<FilterEntity> list;
    private FilterEntity selectedEntity;

    public FilterOneAdapter(Context context, List<FilterEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedEntity(FilterEntity entity) {
        selectedEntity = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FilterEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
        }
        FilterEntity entity = list.get(position);
        tv.setText(entity.getKey());
        tv.setTextColor(entity == selectedEntity ? Color.rgb(236, 83, 83) : Color.rgb(51, 51, 51));
        return tv;
    }
}
