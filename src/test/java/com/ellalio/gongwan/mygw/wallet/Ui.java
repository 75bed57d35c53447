package com.ellalio.gongwan.mygw.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A user's steps on a screen: wait for a text, type, tap what shows a text; the SMS the gateway stand-in sent. */
final class Ui {

    /** phone -> last SMS code, read from the backend's log (the SMS gateway stand-in) */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** the backend's log: the requests it answered, with its answers */
    static final List<String> SERVED = new CopyOnWriteArrayList<>();
    private static final Logger LOG = Logger.getLogger("backend");

    static {
        LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                Matcher m = Pattern.compile("短信验证码 (\\d+): (\\d+)").matcher(String.valueOf(r.getMessage()));
                if (m.find()) SMS.put(m.group(1), m.group(2));
                SERVED.add(String.valueOf(r.getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private Ui() {
    }

    /** idles until the backend has answered a request whose log line holds all of parts */
    static void served(String... parts) {
        assertTrue(String.join(" ", parts), Host.idleUntil(() -> SERVED.stream()
                .anyMatch(l -> java.util.Arrays.stream(parts).allMatch(l::contains)), 10000));
    }

    /** idles until the screen shows text t */
    static void shows(Activity a, String t) {
        assertTrue("no " + t + " in\n" + Host.texts(a), Host.idleUntil(() -> Host.texts(a).contains(t), 10000));
    }

    /** idles until a toast t has been shown */
    static void toast(String t) {
        boolean shown = Host.idleUntil(() -> ShadowToast.showedToast(t), 10000);
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), shown);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** taps the view, then lets the tap's posts run */
    static void tap(View v) {
        assertTrue(v.performClick());
        Host.idleUntil(() -> true, 0);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** taps what shows text t under root: its list row, or it or its nearest clickable parent */
    static void tap(View root, String t) {
        View v = text(root, t);
        assertNotNull("no " + t, v);
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    static void tap(Activity a, String t) {
        tap(a.getWindow().getDecorView(), t);
    }

    /** taps text t in the dialog shown last */
    static void tapInDialog(String t) {
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.getWindow().getDecorView(), t);
    }

    /** every shown text of the dialog shown last */
    static String dialogTexts() {
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        StringBuilder out = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static TextView text(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(t)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = text(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** the activity the app opened last, which must be of class c */
    static <T extends Activity> T opened(Class<T> c) {
        Activity a = Host.next();
        assertNotNull("nothing opened", a);
        assertTrue(a.getClass().getName(), c.isInstance(a));
        return c.cast(a);
    }
}
