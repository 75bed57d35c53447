package com.ellalio.gongwan.mygw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the backend stand-in, starting the activities the app asks for, idling the
 * main looper while answers arrive, and pictures of the screens shown.
 */
public final class Host {

    static {
        try {
            Backend.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Host() {
    }

    public static <T extends Activity> T launch(Class<T> c, Intent intent) {
        // an installed app is signed (MapGaoDe1Activity reads its signature); Robolectric's package has none
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("3082")};
        // ButterKnife blocks taps until a post re-enables them; a test that ends before it runs drops it
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** starts the activity the app asked for last, as the system would; null when it asked for none */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** idles the main looper until cond holds, for ms milliseconds at most; returns cond */
    public static boolean idleUntil(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** logs in through the login screen, as a user would (seeded users: 13800000001..6, password 123456) */
    public static void logIn(String phone, String pwd) {
        LogInActivity a = launch(LogInActivity.class, null);
        ((EditText) a.findViewById(R.id.etLoginPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.etLoginPwd)).setText(pwd);
        a.findViewById(R.id.bt_login).performClick();
        if (!idleUntil(() -> (Boolean) SPUtils.get(a, "log_in", false), 10000)) throw new AssertionError("login failed");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** every text shown in the activity's views, one per line */
    public static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        texts(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** every text shown in the view (a dialog's decor view, a list row), one per line */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** saves a PNG of the activity's window under the screenshot dir (target/) */
    public static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File(System.getProperty("screenshot.dir", "target"), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
