// Stand-in for OnekeyShare (ShareSDK's share panel, a source copy in package onekeyshare; not served, needs the
// social platforms' clouds). show sends nothing: later on the main looper it logs the share, calls the
// customize callback and reports onComplete to the callback set.
package onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private String title, text, imageUrl, titleUrl, url;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("OnekeyShare", "share: " + title + " " + text + " " + imageUrl + " " + titleUrl + " " + url);
                Platform platform = new Platform();
                if (customizeCallback != null) customizeCallback.onShare(platform, new Platform.ShareParams());
                if (callback != null) callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }
}
