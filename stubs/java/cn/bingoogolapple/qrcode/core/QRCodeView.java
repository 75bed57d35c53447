// Stand-in for the BGAQRCode camera scanner (cn.bingoogolapple.qrcode.core; not served, and Robolectric has no
// camera): a plain view. startSpot hands the Delegate the text of the system property qrcode.scan.text, later
// on the main looper, or nothing when it is not set.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void showScanRect() {
    }

    public void startSpot() {
        final String text = System.getProperty("qrcode.scan.text");
        if (text == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }
}
