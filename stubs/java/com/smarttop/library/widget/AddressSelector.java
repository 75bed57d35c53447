// Stands in for the smartTop address selector (com.smarttop.library), written from the app's callers: tabs for
// province, city and county over one list; picking an item opens the next level, the county completes the choice.
// The region data is a small built-in set (a few provinces, two cities each, a few counties each).
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector extends LinearLayout {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /** "code name|city code name:county code name,...|..." per province. */
    private static final String[] REGIONS = {
            "110000 北京市|110100 北京市:110101 东城区,110102 西城区,110105 朝阳区,110108 海淀区",
            "310000 上海市|310100 上海市:310101 黄浦区,310104 徐汇区,310115 浦东新区",
            "330000 浙江省|330100 杭州市:330102 上城区,330106 西湖区|330200 宁波市:330203 海曙区,330205 江北区",
            "440000 广东省|440100 广州市:440104 越秀区,440106 天河区|440300 深圳市:440304 福田区,440305 南山区",
            "510000 四川省|510100 成都市:510104 锦江区,510107 武侯区|510700 绵阳市:510703 涪城区,510704 游仙区",
    };

    /**
     * This stub has only the province, city and county levels, so a pick at the county ends the
     * choice and the listener's street is always null; the library goes on to a street level.
     */
    private final TextView[] tabs = new TextView[3];
    private final View[] indicators = new View[3];
    private final List<String[]> items = new ArrayList<>();
    private final String[][] selected = new String[3][];
    private final ArrayAdapter<String[]> adapter;
    private int level;
    private int selectedColor = Color.RED;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            tabs[i] = new TextView(context);
            tabs[i].setPadding(dp(12), dp(10), dp(12), dp(8));
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(index);
                }
            });
            indicators[i] = new View(context);
            indicators[i].setBackgroundColor(selectedColor);
            column.addView(tabs[i]);
            column.addView(indicators[i], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabRow.addView(column);
        }
        addView(tabRow);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<String[]>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                String[] item = items.get(position);
                tv.setText(item[1]);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(selected[level] != null && selected[level][0].equals(item[0]) ? selectedColor : Color.DKGRAY);
                return tv;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected[level] = items.get(position);
                for (int i = level + 1; i < 3; i++) selected[i] = null;
                if (level < 2) showLevel(level + 1);
                else report();
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showLevel(0);
    }

    /** Lists the places of one level under the ones picked above it. */
    private void showLevel(int l) {
        level = l;
        items.clear();
        // The places come only from the small REGIONS table above, not from the library's full
        // region data, so most regions cannot be picked.
        for (String region : REGIONS) {
            String[] cities = region.split("\\|");
            if (l == 0) {
                items.add(cities[0].split(" "));
                continue;
            }
            if (!cities[0].startsWith(selected[0][0] + " ")) continue;
            for (int i = 1; i < cities.length; i++) {
                String[] city = cities[i].split(":");
                if (l == 1) items.add(city[0].split(" "));
                else if (city[0].startsWith(selected[1][0] + " ")) {
                    for (String county : city[1].split(",")) items.add(county.split(" "));
                }
            }
        }
        for (int i = 0; i < 3; i++) {
            tabs[i].setText(selected[i] != null ? selected[i][1] : "请选择");
            tabs[i].setVisibility(i <= l ? VISIBLE : GONE);
            tabs[i].setTextColor(i == l ? selectedColor : Color.BLACK);
            indicators[i].setVisibility(i == l ? VISIBLE : INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void report() {
        Province province = new Province();
        province.code = selected[0][0];
        province.name = selected[0][1];
        City city = new City();
        city.code = selected[1][0];
        city.name = selected[1][1];
        County county = new County();
        county.code = selected[2][0];
        county.name = selected[2][1];
        if (listener != null) listener.onAddressSelected(province, city, county, null);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        for (View indicator : indicators) indicator.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = getResources().getColor(colorRes);
        showLevel(level);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
