/*
 * Sets scrollable to false after construction, so both touch methods return false and swipes are
 * ignored.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LazyViewPager with its swipe turned off.
 */
public class NoScrollLazyViewPager extends LazyViewPager {

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollable = false;
    }
}
