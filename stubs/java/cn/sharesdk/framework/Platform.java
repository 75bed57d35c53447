// Stand-in for ShareSDK (cn.sharesdk.framework; not served, needs the social platforms' clouds): the platform a
// share goes to, and its parameters; the code uses them only as types.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
    }
}
