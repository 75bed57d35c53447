package com.ellalio.gongwan.mygw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the backend stand-in and its log, starting the activities the app asks for,
 * idling the main looper while answers arrive, pictures of the screens shown; and a user's steps on a screen: type,
 * tap, wait for a text, a toast or the next screen.
 */
public final class Host {

    /** the backend's log: the requests it answered, with its answers, and the SMS its gateway stand-in sent */
    public static final List<String> SERVED = new CopyOnWriteArrayList<>();
    private static final Pattern SMS = Pattern.compile("短信验证码 (\\d+): (\\d+)");

    static {
        Backend.LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                SERVED.add(String.valueOf(r.getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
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
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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

    /** idles until the app opens an activity, which must be of class c */
    public static <T extends Activity> T opened(Class<T> c) {
        Activity[] a = new Activity[1];
        assertTrue("nothing opened", idleUntil(() -> (a[0] = next()) != null, 10000));
        assertEquals(c, a[0].getClass());
        return c.cast(a[0]);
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

    /** logs in through the login screen, as a user would (seeded users: 13800000001..6, password 123456); returns the stored user */
    public static LoginBean logIn(String phone, String pwd) {
        LogInActivity a = launch(LogInActivity.class, null);
        type(a, R.id.etLoginPhone, phone);
        type(a, R.id.etLoginPwd, pwd);
        tap(a, R.id.bt_login);
        if (!idleUntil(() -> (Boolean) SPUtils.get(a, "log_in", false), 10000)) throw new AssertionError("login failed");
        toast("登录成功");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return new Gson().fromJson(SPUtils.getString(a, "user", "1"), LoginBean.class);
    }

    /** whether the backend has answered requests to route (as its log names it) and each of them came over https */
    public static boolean overHttps(String route) {
        List<String> lines = SERVED.stream().filter(l -> l.startsWith("POST " + route + " [")).collect(Collectors.toList());
        return !lines.isEmpty() && lines.stream().allMatch(l -> l.contains("] https -> "));
    }

    /** the last SMS code the gateway stand-in sent to phone, read from the backend's log */
    public static String sms(String phone) {
        String code = null;
        for (String line : SERVED) {
            Matcher m = SMS.matcher(line);
            if (m.find() && m.group(1).equals(phone)) code = m.group(2);
        }
        return code;
    }

    /** what the backend answers a GET of url with, as the app's image loaders fetch it */
    public static byte[] get(String url) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** taps v, then lets the tap's posts run; a user's taps are frames apart, so ButterKnife's guard is let go first */
    public static void tap(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // a click listener takes the tap; a RadioGroup's child (a main tab) may leave it to the group's listener
        assertTrue(v.performClick() || v.getParent() instanceof RadioGroup);
        idleUntil(() -> true, 0);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** taps the shown text t under root: its row in an AdapterView, or it or its nearest clickable parent or list row */
    public static void tap(View root, String t) {
        View v = find(root, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(t));
        assertNotNull("no " + t, v);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (!(v.getParent() instanceof AdapterView)) {
            tap(v);
            return;
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        list.performItemClick(v, list.getPositionForView(v), 0);
        idleUntil(() -> true, 0);
    }

    public static void tap(Activity a, String t) {
        tap(a.getWindow().getDecorView(), t);
    }

    /** drags a finger up over v, from its bottom to its top */
    public static void dragUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, v.getHeight() - 10 - i * v.getHeight() / 12f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, v.getHeight() / 6f, 0));
        idleUntil(() -> true, 0);
    }

    /** taps row i of the screen's "更多" menu (imgbtn_more; on an event's or a place's details 0 collect, 1 share, 2 report) */
    public static void menu(Activity a, int i) {
        idleUntil(() -> false, 100);
        a.findViewById(R.id.imgbtn_more).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(i).performClick();
    }

    /** the window of the dialog shown last, once there is one */
    public static View dialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** idles until the backend has answered with text t, then lets the app's callback run */
    public static void answered(String t) {
        assertTrue("no answer with " + t, idleUntil(() -> SERVED.stream().anyMatch(l -> l.contains(t)), 8000));
        idleUntil(() -> false, 100);
    }

    /** idles until the screen shows text t */
    public static void shows(Activity a, String t) {
        assertTrue("no " + t + " in\n" + texts(a), idleUntil(() -> texts(a).contains(t), 10000));
    }

    /** idles until a toast t has been shown since the last toast waited for */
    public static void toast(String t) {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), idleUntil(() -> ShadowToast.showedToast(t), 10000));
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (ShadowToast.showedToast(t)) shown.remove(0); // t and those before it are waited for
    }

    /** idles until the toast shown last is t */
    public static void latestToast(String t) {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), idleUntil(() -> t.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** every text shown in the activity's views, one per line */
    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** every text shown in the view (a dialog's decor view, a list row), one per line */
    public static String texts(View v) {
        return texts(v, "\n");
    }

    /** every text shown in the view, each followed by end */
    public static String texts(View v, String end) {
        StringBuilder out = new StringBuilder();
        for (View x : shown(v)) if (x instanceof TextView) out.append(((TextView) x).getText()).append(end);
        return out.toString();
    }

    /** the shown views under v, v first, depth first */
    private static List<View> shown(View v) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(shown(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** the first shown view under root that passes p; null when none */
    public static View find(View root, Predicate<View> p) {
        for (View v : shown(root)) if (p.test(v)) return v;
        return null;
    }

    /** the first shown view of class c under root; null when none */
    public static <T extends View> T find(View root, Class<T> c) {
        return c.cast(find(root, c::isInstance));
    }

    /** the first shown TextView under root whose text contains t; null when none */
    public static TextView text(View root, String t) {
        return (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(t));
    }

    public static TextView text(Activity a, String t) {
        TextView v = text(a.getWindow().getDecorView(), t);
        assertNotNull("no " + t + " in\n" + texts(a), v);
        return v;
    }

    /** the list row (a child of a RecyclerView) under root with the first shown text that contains t */
    public static View row(View root, String t) {
        View v = find(root, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(t) && row(x) != null);
        assertNotNull("no row with " + t, v);
        return row(v);
    }

    public static View row(Activity a, String t) {
        return row(a.getWindow().getDecorView(), t);
    }

    private static View row(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.getParent() instanceof RecyclerView ? v : null;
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
