package com.ellalio.gongwan.mygw.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.activity.PerfectMessageActivity;
import com.ellalio.gongwan.mygw.activity.RegisterActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An account's steps: a new phone and account, the main screen once its first tab has its answer, pictures and the action sheet. */
public final class Ui {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 100);
    private static final AtomicInteger PICTURES = new AtomicInteger();

    private Ui() {
    }

    /** a phone number no account has yet */
    public static String newPhone() {
        return String.format("139%08d", NEXT.incrementAndGet());
    }

    /** the main screen, launched as the launcher's chain does, once its first tab has its answer */
    static MainActivity main() {
        return firstTab(() -> Host.launch(MainActivity.class, null));
    }

    /** the main screen the app opened, once its first tab has its answer */
    static MainActivity mainOpened() {
        return firstTab(() -> Host.opened(MainActivity.class));
    }

    /** a user waits for the first tab's answer (one that comes after the tab has been left finds its views unbound) */
    private static MainActivity firstTab(Supplier<MainActivity> launch) {
        long before = playmates();
        MainActivity m = launch.get();
        assertTrue("first tab not loaded", Host.idleUntil(() -> playmates() > before
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000));
        Host.idleUntil(() -> true, 0);
        return m;
    }

    /** the backend's answers to the first tab's request so far */
    private static long playmates() {
        return Host.SERVED.stream().filter(l -> l.matches("(?s)POST index/(nearby|recommend)playmate .*")).count();
    }

    /** picks row i of the action sheet shown last (AlertView) */
    static void sheet(int i) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no action sheet", d);
        shadowOf(d).clickOnItem(i);
        Host.idleUntil(() -> true, 0);
    }

    /** puts a new picture in the device's pictures folder, where the camera/gallery stand-in takes it from */
    public static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(System.currentTimeMillis() + 1000L * PICTURES.incrementAndGet()); // the newest one is taken
        return f;
    }

    /** the screen that the login screen's link opens, once it has sent an SMS code to phone */
    static <T extends Activity> T codeSent(int link, Class<T> screen, String phone) {
        Host.tap(Host.launch(LogInActivity.class, null), link);
        T r = Host.opened(screen);
        Host.type(r, R.id.et_phone, phone);
        Host.tap(r, R.id.code);
        Host.toast("获取验证码成功");
        return r;
    }

    /** types texts into the fields ids, one each, and taps button: the toast `says` */
    static void form(Activity a, int[] ids, int button, String says, String... texts) {
        for (int i = 0; i < ids.length; i++) Host.type(a, ids[i], texts[i]);
        Host.tap(a, button);
        Host.toast(says);
    }

    /** logs in on the login screen the app opened, as a user would */
    static void logInOpened(String phone, String pwd) {
        form(Host.opened(LogInActivity.class), new int[]{R.id.etLoginPhone, R.id.etLoginPwd}, R.id.bt_login, "登录成功", phone, pwd);
    }

    /** registers phone with an SMS code from the login screen, as a new user would; returns the next screen */
    public static PerfectMessageActivity register(String phone, String pwd) {
        RegisterActivity r = codeSent(R.id.register, RegisterActivity.class, phone);
        form(r, new int[]{R.id.et_code, R.id.et_pwd, R.id.et_pwd1}, R.id.btn_finish, "注册成功", Host.sms(phone), pwd, pwd);
        return Host.opened(PerfectMessageActivity.class);
    }
}
