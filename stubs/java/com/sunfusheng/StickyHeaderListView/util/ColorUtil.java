// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers.
package com.sunfusheng.StickyHeaderListView.util;

import android.content.Context;

public class ColorUtil {

    /** The colour fraction (0..1) of the way from the start colour resource to the end one. */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColor, int endColor) {
        int start = context.getResources().getColor(startColor);
        int end = context.getResources().getColor(endColor);
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (start >>> shift) & 0xFF, b = (end >>> shift) & 0xFF;
            color |= ((int) (a + (b - a) * fraction) & 0xFF) << shift;
        }
        return color;
    }
}
