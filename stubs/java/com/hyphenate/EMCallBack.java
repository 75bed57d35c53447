// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): the real SDK needs native libraries and the
// Hyphenate cloud. Callback of the EMClient stand-in.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
