// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers.
package com.sunfusheng.StickyHeaderListView.model;

public class FilterEntity {
    private final String key;
    private final String value;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}
