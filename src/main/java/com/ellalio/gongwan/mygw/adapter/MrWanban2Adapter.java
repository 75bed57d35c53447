package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ellalio.gongwan.mygw.bean.MainNearyBean;
import com.ellalio.gongwan.mygw.bean.WanBanNearbyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The nearby users' avatar row of HeadUserAdapter, fed with the users of the old home reply
 * (same JSON fields, so they are carried over through Gson).
 */
public class MrWanban2Adapter extends HeadUserAdapter {

    public MrWanban2Adapter(Context context, List<MainNearyBean.UserBean> user) {
        super((FragmentActivity) context, new Gson().<List<WanBanNearbyBean.UserBean>>fromJson(new Gson().toJson(user),
                new TypeToken<List<WanBanNearbyBean.UserBean>>() { }.getType()));
    }
}
