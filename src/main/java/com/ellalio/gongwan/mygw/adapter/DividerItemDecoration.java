package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;

/**
 * The support library's divider between RecyclerView items.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
