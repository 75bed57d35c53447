// Stands in for com.scwang.smartrefresh:SmartRefreshLayout 1.0 (OnRefreshListener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
