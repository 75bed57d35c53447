package com.ellalio.gongwan.mygw.calback;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Callback of a request whose answer is read as plain text (the body as a String).
 */
public abstract class SetNickNameCallback extends StringCallback {
}
