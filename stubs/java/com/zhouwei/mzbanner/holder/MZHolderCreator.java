// Stands in for com.zhouwei:MZBannerView (MZHolderCreator): one view holder per page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
