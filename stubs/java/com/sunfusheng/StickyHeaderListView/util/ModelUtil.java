// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers:
// the preset entries of the category and sort tabs (the names the app matches on).
package com.sunfusheng.StickyHeaderListView.util;

import com.sunfusheng.StickyHeaderListView.model.FilterEntity;

import java.util.ArrayList;
import java.util.List;

public class ModelUtil {

    public static List<FilterEntity> get1Data() {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("全部", "2"));
        list.add(new FilterEntity("官方", "1"));
        list.add(new FilterEntity("非官方", "0"));
        return list;
    }

    public static List<FilterEntity> get2Data() {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("浏览量", "browse"));
        list.add(new FilterEntity("发布时间", "addTime"));
        list.add(new FilterEntity("截止时间", "aClosing"));
        return list;
    }
}
