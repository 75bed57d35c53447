/*
 * Opens the share panel with a fixed title, the given text, a picture url and one link used both
 * as the title link and as the page url.
 */
package com.ellalio.gongwan.mygw.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import onekeyshare.OnekeyShare;
import onekeyshare.ShareContentCustomizeCallback;

public class ShareUtils {

    /**
     * Opens the share panel for a page: its picture, its link and a text.
     */
    public static void share(String ImageUrl, String TitleUrl, String Text, Context context) {
        // Logs all three inputs, so they appear in the log on every share.
        Log.i("ShareUtils", ImageUrl + "ImageUrlTitleUrl" + TitleUrl + "Text" + Text);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("共玩");
        // text是分享文本
        oks.setText(Text);
        oks.setImageUrl(ImageUrl);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(TitleUrl);
        // The same link as the title link, so both fields point to one page.
        oks.setUrl(TitleUrl);
        // Left empty, so every platform gets the same parameters unchanged.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }
}
