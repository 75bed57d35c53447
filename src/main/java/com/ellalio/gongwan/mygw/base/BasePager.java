/*
 * Base page: the constructor inflates a shared layout, keeps its frame container in mFramlayout
 * for subclasses to fill, and leaves initData as an empty hook to override.
 */
package com.ellalio.gongwan.mygw.base;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ellalio.gongwan.mygw.R;

/**
 * @des 我是基页面
 */

/*
 * 这个页面就是页面的基类
 * */
public class BasePager {

    public FrameLayout mFramlayout;
    public View rootView;
    public Activity activity;

    public BasePager(Activity activity) {
        this.activity = activity;
        // initView is called inside this constructor, so an overriding initView runs before any
        // subclass field initializers have run.
        rootView = initView();
    }

    public View initView() {
        /*
        * 初始化视图*/
        View view = View.inflate(activity, R.layout.basepager, null);
        mFramlayout = (FrameLayout) view.findViewById(R.id.basepager_fr_framlayout);
        return view;
    }

    //定义子类可能会改写的方法
    public void initData(){

    }
}
