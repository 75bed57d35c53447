package com.ellalio.gongwan.mygw.account;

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
final class Ui {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 100);
    private static final AtomicInteger PICTURES = new AtomicInteger();

    private Ui() {
    }

    /** a phone number no account has yet */
    static String newPhone() {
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
    static void picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(System.currentTimeMillis() + 1000L * PICTURES.incrementAndGet()); // the newest one is taken
    }

    /** registers phone with an SMS code from the login screen, as a new user would; returns the next screen */
    static PerfectMessageActivity register(String phone, String pwd) {
        LogInActivity login = Host.launch(LogInActivity.class, null);
        Host.tap(login, R.id.register);
        RegisterActivity r = Host.opened(RegisterActivity.class);
        Host.type(r, R.id.et_phone, phone);
        Host.tap(r, R.id.code);
        Host.toast("获取验证码成功");
        Host.type(r, R.id.et_code, Host.sms(phone));
        Host.type(r, R.id.et_pwd, pwd);
        Host.type(r, R.id.et_pwd1, pwd);
        Host.tap(r, R.id.btn_finish);
        Host.toast("注册成功");
        return Host.opened(PerfectMessageActivity.class);
    }
}
