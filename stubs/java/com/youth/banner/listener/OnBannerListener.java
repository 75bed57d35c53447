// Stands in for com.youth.banner:banner 1.4 (OnBannerListener): the page clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
