package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same pager as NoScrollLazyViewPager, under the name the collection screen uses.
 */
public class NoScrollViewpager extends NoScrollLazyViewPager {

    public NoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
