package com.ellalio.gongwan.mygw.view;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.sunfusheng.StickyHeaderListView.view.AbsHeaderView;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Banner header of the events list (玩主). The Banner exists from the start, so getBanner may be
 * called before the header is filled.
 */
public class WanZhuBannweHeadView extends AbsHeaderView<List<String>> {

    private Banner banner;

    public WanZhuBannweHeadView(Activity context) {
        super(context);
        banner = new Banner(context);
        banner.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                (int) (180 * context.getResources().getDisplayMetrics().density)));
    }

    @Override
    protected void getView(List<String> urls, ListView listView) {
        listView.addHeaderView(banner);
    }

    public Banner getBanner() {
        return banner;
    }
}
