// Stand-in for the JieCao video player 5.x (fm.jiecao.jcvideoplayer_lib; not served, and Robolectric has no
// media renderer): a plain FrameLayout keeping the video URL and title set on it; nothing is played.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public String url;
    public String title;
    public FrameLayout textureViewContainer;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.title = objects.length > 0 ? String.valueOf(objects[0]) : "";
        return true;
    }

    public static void releaseAllVideos() {
    }

    public static boolean backPress() {
        return false;
    }
}
