package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;

import java.util.List;

//通知详情: the same placeholder rows as NCODetialsAdapter
public class NCRDetialsAdapter extends NCODetialsAdapter {

    public NCRDetialsAdapter(Context context, List<Integer> list) {
        super(context, list);
    }
}
