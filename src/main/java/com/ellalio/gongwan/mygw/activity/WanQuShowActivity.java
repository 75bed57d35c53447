/*
 * Empty BaseActivity subclass with no layout or behavior of its own.
 */
package com.ellalio.gongwan.mygw.activity;

import com.ellalio.gongwan.mygw.base.BaseActivity;

public class WanQuShowActivity extends BaseActivity {
}
