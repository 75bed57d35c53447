// Stand-in for OnekeyShare (ShareSDK's share panel, a source copy in package onekeyshare; not served).
package onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
