package com.ellalio.gongwan.mygw.view;

import android.content.Context;

/**
 * Same divider as adapter.DividerItemDecoration, under the name some screens import.
 */
public class DividerItemDecoration extends com.ellalio.gongwan.mygw.adapter.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
