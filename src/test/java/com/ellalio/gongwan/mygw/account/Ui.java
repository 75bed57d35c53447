package com.ellalio.gongwan.mygw.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.activity.PerfectMessageActivity;
import com.ellalio.gongwan.mygw.activity.RegisterActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's steps: type, tap, wait for a toast or a text; the SMS codes the gateway stand-in sent; a new account. */
final class Ui {

    /** phone -> last SMS code, read from the backend's log (the SMS gateway stand-in) */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 100);
    private static final AtomicInteger PICTURES = new AtomicInteger();
    /** answers to the first tab's request */
    private static final AtomicInteger PLAYMATES = new AtomicInteger();
    private static final Logger LOG = Logger.getLogger("backend");

    static {
        LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                Matcher m = Pattern.compile("短信验证码 (\\d+): (\\d+)").matcher(String.valueOf(r.getMessage()));
                if (m.find()) SMS.put(m.group(1), m.group(2));
                if (String.valueOf(r.getMessage()).matches("(?s)POST index/(nearby|recommend)playmate .*")) PLAYMATES.incrementAndGet();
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

    /** a phone number no account has yet */
    static String newPhone() {
        return String.format("139%08d", NEXT.incrementAndGet());
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** taps the view, then lets the tap's posts run */
    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        Host.idleUntil(() -> true, 0);
    }

    /** taps what shows text t under root: its list row, or it or its nearest clickable parent */
    static void tap(View root, String t) {
        View v = find(root, t);
        assertNotNull("no " + t, v);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        Host.idleUntil(() -> true, 0);
    }

    /** the window of the dialog shown last */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View find(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(t)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** idles until a toast t has been shown since the last toast waited for */
    static void toast(String t) {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), Host.idleUntil(() -> ShadowToast.showedToast(t), 10000));
        ShadowToast.reset();
    }

    /** idles until the screen shows text t */
    static void shows(Activity a, String t) {
        assertTrue("no " + t + " in\n" + Host.texts(a), Host.idleUntil(() -> Host.texts(a).contains(t), 10000));
    }

    /** idles until the app opens an activity, which must be of class c */
    static <T extends Activity> T opened(Class<T> c) {
        Activity[] a = new Activity[1];
        assertTrue("nothing opened", Host.idleUntil(() -> (a[0] = Host.next()) != null, 10000));
        assertTrue(a[0].getClass().getName(), c.isInstance(a[0]));
        return c.cast(a[0]);
    }

    /** the main screen, launched as the launcher's chain does, once its first tab has its answer */
    static MainActivity main() {
        return firstTab(() -> Host.launch(MainActivity.class, null));
    }

    /** the main screen the app opened, once its first tab has its answer */
    static MainActivity mainOpened() {
        return firstTab(() -> opened(MainActivity.class));
    }

    /** a user waits for the first tab's answer (one that comes after the tab has been left finds its views unbound) */
    private static MainActivity firstTab(Supplier<MainActivity> launch) {
        int before = PLAYMATES.get();
        MainActivity m = launch.get();
        assertTrue("first tab not loaded", Host.idleUntil(() -> PLAYMATES.get() > before
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000));
        Host.idleUntil(() -> true, 0);
        return m;
    }

    /** picks row i of the action sheet shown last (AlertView) */
    static void sheet(int i) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no action sheet", d);
        shadowOf(d).clickOnItem(i);
        Host.idleUntil(() -> true, 0);
    }

    /** puts a new picture in the device's pictures folder, where the camera/gallery stand-in takes it from */
    static void picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(System.currentTimeMillis() + 1000L * PICTURES.incrementAndGet()); // the newest one is taken
    }

    /** logs in through the login screen and waits for the server's answer to be stored; returns the stored user */
    static LoginBean logIn(String phone, String pwd) {
        LogInActivity login = Host.launch(LogInActivity.class, null);
        type(login, R.id.etLoginPhone, phone);
        type(login, R.id.etLoginPwd, pwd);
        tap(login, R.id.bt_login);
        toast("登录成功");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return new Gson().fromJson(SPUtils.getString(login, "user", "1"), LoginBean.class);
    }

    /** registers phone with an SMS code from the login screen, as a new user would; returns the next screen */
    static PerfectMessageActivity register(String phone, String pwd) {
        LogInActivity login = Host.launch(LogInActivity.class, null);
        tap(login, R.id.register);
        RegisterActivity r = opened(RegisterActivity.class);
        type(r, R.id.et_phone, phone);
        tap(r, R.id.code);
        toast("获取验证码成功");
        type(r, R.id.et_code, SMS.get(phone));
        type(r, R.id.et_pwd, pwd);
        type(r, R.id.et_pwd1, pwd);
        tap(r, R.id.btn_finish);
        toast("注册成功");
        return opened(PerfectMessageActivity.class);
    }
}
