/*
 * Base for the app's activities. It gives each one a TAG from its runtime class, plus shortcuts to
 * start another activity, optionally with extras, and to show a short toast.
 */
package com.ellalio.gongwan.mygw.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * 所有页面的基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Taken from getClass() when the instance is built, so each subclass gets its own fully
     * qualified name rather than BaseActivity's.
     */
    protected String TAG = getClass().getName();

    /**
     * Activity跳转
     *
     * @param pClass 需要打开的页面
     */
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // With a null bundle the activity is simply started without extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void setToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }
}
