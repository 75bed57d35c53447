// Stands in for bm PhotoView (com.bm.library), written from the app's callers: an ImageView that, once enabled,
// zooms with a pinch; animaTo puts the zoom back and then runs the callback.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setZoom(Math.max(1f, Math.min(4f, scale * d.getScaleFactor())));
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void animaTo(Info info, Runnable callback) {
        setZoom(1f);
        if (callback != null) callback.run();
    }

    private void setZoom(float zoom) {
        scale = zoom;
        setScaleX(zoom);
        setScaleY(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) detector.onTouchEvent(event);
        return super.onTouchEvent(event) || enabled;
    }
}
