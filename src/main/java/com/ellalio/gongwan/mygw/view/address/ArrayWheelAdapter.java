/*
 * Wraps an array for a WheelView: the array length is the item count, and each item's
 * String.valueOf is its text.
 */
package com.ellalio.gongwan.mygw.view.address;

import android.content.Context;

/**
 * The items of a WheelView, from an array.
 */
public class ArrayWheelAdapter<T> {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // A null item shows as the text "null".
        return String.valueOf(items[index]);
    }
}
