package com.ellalio.gongwan.mygw.people;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Small steps of a user on a screen: wait for a text, tap the view showing it or its list row. */
final class Ui {

    private Ui() {
    }

    /** idles until the screen shows text t */
    static void shows(Activity a, String t) {
        assertTrue("no " + t + " in\n" + Host.texts(a), Host.idleUntil(() -> Host.texts(a).contains(t), 10000));
    }

    /** idles until the screen no longer shows text t */
    static void gone(Activity a, String t) {
        assertTrue(t + " still in\n" + Host.texts(a), Host.idleUntil(() -> !Host.texts(a).contains(t), 10000));
    }

    /** the shown TextView whose text contains t */
    static TextView text(View root, String t) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(t)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = text(((ViewGroup) root).getChildAt(i), t);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView text(Activity a, String t) {
        TextView v = text(a.getWindow().getDecorView(), t);
        assertNotNull("no " + t + " in\n" + Host.texts(a), v);
        return v;
    }

    /** the first shown view of class c under root */
    static <T extends View> T find(View root, Class<T> c) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (c.isInstance(root)) return c.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), c);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** the list row holding v */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** drags a finger up over v, from its bottom to its top */
    static void dragUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, v.getHeight() - 10 - i * v.getHeight() / 12f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, v.getHeight() / 6f, 0));
        Host.idleUntil(() -> true, 0);
    }

    /** taps v, then lets the tap's posts run; a user's taps are frames apart, so ButterKnife's guard is let go first */
    static void tap(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(v.performClick());
        Host.idleUntil(() -> true, 0);
    }

    /** the activity the app opened last, which must be of class c */
    static <T extends Activity> T opened(Class<T> c) {
        Activity a = Host.next();
        assertNotNull("nothing opened", a);
        assertTrue(a.getClass().getName(), c.isInstance(a));
        return c.cast(a);
    }
}
