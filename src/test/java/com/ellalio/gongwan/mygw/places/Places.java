package com.ellalio.gongwan.mygw.places;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.utils.SPUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the places tests do as a user: tap and wait for the next screen, find a list row by its text. */
final class Places {

    private Places() {
    }

    /** taps the view and waits until the screen it leads to is open */
    static Activity open(View v, Class<?> expected) {
        v.performClick();
        Activity[] next = new Activity[1];
        assertTrue(Host.idleUntil(() -> (next[0] = Host.next()) != null, 10000));
        assertEquals(expected, next[0].getClass());
        return next[0];
    }

    static Activity open(Activity from, int id, Class<?> expected) {
        return open(from.findViewById(id), expected);
    }

    /** what the server answers the logged-in user (uid and token as the app keeps them) on path "Module/action" */
    static String ask(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder()
                .add("uid", SPUtils.getString(RuntimeEnvironment.getApplication(), "uid", ""))
                .add("token", SPUtils.getString(RuntimeEnvironment.getApplication(), "userToken", ""));
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url("http://api.example/index.php/Home/" + path).post(form.build()).build();
        try (Response answer = new OkHttpClient().newCall(r).execute()) {
            return answer.body().string();
        }
    }

    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** taps the text shown exactly so (a tab, a menu row) */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** the row (a child of a list) that shows the text */
    static View row(Activity a, String text) {
        View row = row(a.getWindow().getDecorView(), text, null);
        assertNotNull(text, row);
        return row;
    }

    private static View row(View v, String text, View item) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return item;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            View found = row(child, text, v instanceof android.support.v7.widget.RecyclerView ? child : item);
            if (found != null) return found;
        }
        return null;
    }
}
