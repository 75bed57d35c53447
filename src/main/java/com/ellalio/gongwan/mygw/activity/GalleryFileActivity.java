/*
 * Reuses the image pager for local paths passed as the "imageUrlList" string list instead of album
 * beans.
 */
package com.ellalio.gongwan.mygw.activity;

import java.util.List;

/**
 * 已选图片预览：附加数据 imageUrlList（本地路径）
 */
public class GalleryFileActivity extends ViewPagerActivity {

    @Override
    protected List<String> images() {
        return getIntent().getExtras().getStringArrayList("imageUrlList");
    }
}
