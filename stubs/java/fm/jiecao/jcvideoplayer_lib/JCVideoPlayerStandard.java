// Stand-in for the JieCao video player 5.x (fm.jiecao.jcvideoplayer_lib; not served): the standard player's
// views the code touches (thumbnail, back button, title, clarity, battery/time bar), built in code.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;
    public TextView clarity;
    public LinearLayout batteryTimeLayout;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        // Views are built in code with no icons, unlike the library's inflated layout, so the back
        // button shows nothing.
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        batteryTimeLayout = new LinearLayout(context);
        top.addView(batteryTimeLayout);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        clarity = new TextView(context);
        clarity.setTextColor(Color.WHITE);
        addView(clarity, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        // Here setUp only stores the URL and shows the title; no controls or playback state are
        // prepared.
        super.setUp(url, screen, objects);
        titleTextView.setText(title);
        return true;
    }
}
