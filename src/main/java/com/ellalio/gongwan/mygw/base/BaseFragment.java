/*
 * Base for fragments built on the TakePhoto library's fragment. Subclasses supply their root view
 * from initView and load data in initData, which runs in onActivityCreated, after the view exists.
 * The host activity is cached on attach and used by openActivity and setToast, so both need the
 * fragment to be attached first.
 */
package com.ellalio.gongwan.mygw.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhotoFragment;

/**
 * 所有Fragment的基类: initView 给出布局, initData 在布局绑定之后加载数据
 */
public abstract class BaseFragment extends TakePhotoFragment {

    protected Activity activity;
    protected View view;
    protected String TAG = getClass().getName();

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so it returns the host activity; before attach the field is
        // still null.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are ignored, so initView must build and return the root
        // itself. Returning null leaves the fragment with no view.
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, once the host activity's creation has finished and the view from
        // initView exists.
        initData();
    }

    public abstract View initView();

    public abstract void initData();

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        // Uses the cached activity as the Intent's context, which is null if this is called before
        // onAttach.
        Intent intent = new Intent(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void setToast(String string) {
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
    }
}
