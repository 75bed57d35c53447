// Stands in for com.scwang.smartrefresh:SmartRefreshLayout 1.0 (RefreshLayout): the layout handed to the listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
