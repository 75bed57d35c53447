// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers:
// a grey 10 dp gap between list headers.
package com.sunfusheng.StickyHeaderListView.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.sunfusheng.StickyHeaderListView.util.DensityUtil;

public class HeaderDividerView extends AbsHeaderView<String> {

    public HeaderDividerView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String data, ListView listView) {
        View view = new View(mActivity);
        view.setBackgroundColor(Color.rgb(240, 240, 240));
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mActivity, 10)));
        listView.addHeaderView(view);
    }
}
