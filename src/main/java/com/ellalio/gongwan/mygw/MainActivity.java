/*
 * Main screen that hosts four fragments in a lazy ViewPager, with a RadioGroup of tabs choosing
 * the page. onCreate binds the views, registers a broadcast receiver, posts the stored device
 * token, checks the server's app version and then wires the pager, tabs, publish button and chat
 * notifications, in that order. The version check compares the server's Android version with the
 * installed versionName. If the server is newer, it shows a dialog that cannot be cancelled and,
 * once storage permission is granted, starts DownloadService. A chat message listener vibrates and
 * forwards messages to the notifier; it is added in onResume and removed in onDestroy, where the
 * receiver is also unregistered.
 */
package com.ellalio.gongwan.mygw;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.activity.NCActivity;
import com.ellalio.gongwan.mygw.activity.PublishActivity;
import com.ellalio.gongwan.mygw.adapter.BaseVPAdapter;
import com.ellalio.gongwan.mygw.bean.VersionBean;
import com.ellalio.gongwan.mygw.fragment.WanBanFrament;
import com.ellalio.gongwan.mygw.fragment.WanQuFragment;
import com.ellalio.gongwan.mygw.fragment.WanZhuFragment;
import com.ellalio.gongwan.mygw.fragment.wanban.MyFrament;
import com.ellalio.gongwan.mygw.utils.DownloadService;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.view.LazyViewPager;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.mob.MobSDK;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup mMainRadioGroup;
    /**
     * Page order is fixed by initFragment: 0 and 1 are the two tabs handled in onNewIntent, 3 is
     * the "me" page. onResume casts index 1 to WanZhuFragment, so reordering breaks that cast.
     */
    public List<Fragment> mList;
    public LazyViewPager mMainViewPager;
    @Bind(R.id.main_publish)
    ImageView mainPublish;
    /**
     * Registered in onCreate and unregistered in onDestroy, so both must stay paired.
     */
    MyReceiver myReceiver;
    /**
     * Only logged; the update decision compares the versionName string instead.
     */
    private float myVerson;
    private String versionName;

    Toast toast;
    int show = 0;
    private final String TAG = "MainActivity";

    /**
     * initView must run before initFragment and initListener because both use the pager and radio
     * group it looks up. ButterKnife.bind must run before initListener, which uses mainPublish.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main);
        // Fills mainPublish through MainActivity$$ViewBinder.
        ButterKnife.bind(this);
        MobSDK.init(this.getApplication());
        mList = new ArrayList<>();
        //注册广播
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.umeng.message.example.action.UPDATE_STATUS");
        registerReceiver(myReceiver, intentFilter);
        //获取token
        device_token();
        //版本更新
        version();
        initView();
        initFragment();
        initData();
        initListener();
        EaseUINotification();
    }

    /**
     * Selects a tab from the "int" extra. If there are no extras, getExtras() returns null, the
     * exception is caught and modulId stays 0, so the first tab is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        int modulId = 0;
        try {
            modulId = intent.getExtras().getInt("int");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any index moves the pager, but only 0 and 1 also update the checked tab. For example, 2
        // shows page 2 while the previously checked tab stays selected.
        mMainViewPager.setCurrentItem(modulId);
        switch (modulId) {
            case 0:
                // check() fires onCheckedChanged when the checked button changes, which sets the
                // same page again without animation.
                mMainRadioGroup.check(R.id.main_wanbanPager);
                mMainViewPager.setCurrentItem(modulId);
                break;
            case 1:
                mMainRadioGroup.check(R.id.main_wanzhuPager);
                mMainViewPager.setCurrentItem(modulId);
                break;
            default:
                break;
        }
        super.onNewIntent(intent);
    }

    /**
     * 初始化相关控件
     */
    private void initView() {
        // Checks the first tab before initListener attaches the listener, so this initial check
        // does not trigger onCheckedChanged.
        mMainViewPager = (LazyViewPager) findViewById(R.id.main_vp);
        mMainRadioGroup = (RadioGroup) findViewById(R.id.main_RG);
        mMainRadioGroup.check(R.id.main_wanbanPager);
    }

    /**
     * 添加Fragment
     */
    private void initFragment() {
        // Adding in this order makes list index equal page index, which onCheckedChanged and
        // onNewIntent rely on.
        mList.add(new WanBanFrament());
        mList.add(new WanZhuFragment());
        mList.add(new WanQuFragment());
        mList.add(new MyFrament());
        mMainViewPager.setAdapter(new BaseVPAdapter(getSupportFragmentManager(), mList));
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    /**
     * The publish button opens PublishActivity only when LoginUtils.goToLigIn returns false,
     * sliding it in from above.
     */
    private void initListener() {
        mMainRadioGroup.setOnCheckedChangeListener(this);
        mainPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginUtils.goToLigIn(MainActivity.this)) {
                    Intent intent = new Intent(MainActivity.this, PublishActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down_in, 0);
                }

            }
        });
    }


    /**
     * 当选中FraGRadioGroup某个childView选中时调用该方法
     *
     * @param radioGroup RadioGroup
     * @param id         RadioGroup中childView被选中时对应的ID
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        Log.i(TAG, "onCheckedChanged");
        // Tabs map to pages 0 to 3 with no swipe animation. The "me" tab needs a login, and
        // without one the pager stays on its current page.
        switch (id) {
            case R.id.main_wanbanPager:
                mMainViewPager.setCurrentItem(0, false);
                break;

            case R.id.main_wanzhuPager:
                mMainViewPager.setCurrentItem(1, false);
                break;

            case R.id.main_wanquPager:
                mMainViewPager.setCurrentItem(2, false);
                break;

            // When not logged in, the login screen opens unless MyApp.isOut is set. The flag is
            // then cleared either way, so it suppresses only one redirect.
            case R.id.main_mePager:
                // 判断是否登陆，没有登陆则跳转到登陆界面
                if (LoginUtils.isLogin(this)) {
                    mMainViewPager.setCurrentItem(3, false);
                    break;
                }
                MyApp myApp = (MyApp) getApplication();
                if (!MyApp.isOut) {
                    Intent intent = new Intent(this, LogInActivity.class);
                    startActivity(intent);
                }
                MyApp.isOut = false;
                break;
            default:
                break;
        }
    }

    private long exitTime = 0;

    /**
     * 实现再按一次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key, so every other key is left to the rest of the
        // dispatch.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press first goes to the video player, which consumes it, for example to leave
            // full screen.
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            // Two presses within 2000 ms exit. Since exitTime starts at 0, the first press always
            // shows the hint. For example, a press at t then one at t+1500 gives 1500, which is
            // not over 2000, so the app exits; a second press at t+2500 only shows the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();

            } else {
                if (toast != null) {
                }
                // After finish() the process is killed outright, so no later lifecycle work is
                // guaranteed to run.
                finish();
                //直接杀掉Process
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            handled = true;
        }
        return handled;

    }


    /**
     * UpdateDialog 版本更新
     */
    private void version() {
        // Reads the installed package's versionName, then asks the server for the current Android
        // version.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Float.parseFloat is used only for the log; the update check compares versionName as a
        // string.
        versionName = info.versionName;
        myVerson = Float.parseFloat(versionName);
        Log.i(TAG, "version: " + myVerson);

        String url = "https://api.example/index.php/Home/Index/version";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("version", response);
                        try {
                            VersionBean versionBean = new Gson().fromJson(response, VersionBean.class);
                            String andVersion = versionBean.getAndriod().getVersion();
                            // Any exception while parsing the JSON or comparing versions is caught
                            // below and only logged, so no dialog appears. Network errors are
                            // ignored entirely by onError.
                            if (compareVersions(andVersion, versionName) > 0) {
                                Log.i(TAG, "onResponse: 版本需要更新");
                                UpDateDialog(MainActivity.this, versionBean.getAndriod().getDescription(), versionBean.getAndriod().getUrl());
                            } else {
                                Log.i(TAG, "onResponse: 不需要更新");
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onResponse: " + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Compares dotted numeric versions part by part and pads the shorter one with zeros. For
     * example, "1.10" against "1.9" gives 10 > 9, so the result is 1. "1.0" against "1" compares 0
     * with the padded 0, so the result is 0. A non-numeric part throws NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 版本更新dialog
     *
     * @param message 提示更新信息
     */
    public void UpDateDialog(Context mContext, String message, String url) {
        VersionDialog.getInstance(mContext, message, url).show(getSupportFragmentManager(), "VersionDialog");
    }

    /**
     * Update dialog whose content comes from static fields set by getInstance. Those fields are
     * shared by every instance, so the last call to getInstance decides what any shown dialog
     * displays.
     */
    public static class VersionDialog extends BaseCircleDialog {
        private static Context context;
        private static String message;
        private static String url;

        /**
         * Stores the application context rather than the passed one, so the dialog's static field
         * does not hold the activity.
         */
        static VersionDialog getInstance(Context mContext, String mMessage, String mUrl) {
            context = mContext.getApplicationContext();
            message = mMessage;
            url = mUrl;
            VersionDialog dialogFragment = new VersionDialog();
            // Back and outside touches are disabled, so only the yes and no buttons close it.
            dialogFragment.setCanceledBack(false);
            dialogFragment.setCanceledOnTouchOutside(false);
            dialogFragment.setWidth(1f);
            dialogFragment.setGravity(Gravity.CENTER);
            return dialogFragment;
        }

        /**
         * Views are looked up here, after createView has inflated dialog_version, which must
         * contain content, yes and no.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            View view = getView();
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText(message);
            TextView yes = (TextView) view.findViewById(R.id.yes);
            TextView no = (TextView) view.findViewById(R.id.no);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("no", "onClick: no");
                    dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Yes requests both read and write external storage. Only when all are granted
                    // does it start DownloadService with the "url" extra; otherwise it shows a
                    // toast. The dialog closes in either case.
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Intent updateIntent = new Intent(context, DownloadService.class);
                                    updateIntent.putExtra("url", url);
                                    context.startService(updateIntent);
                                    Toast.makeText(getContext(), "后台正在更新...", Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                                @Override
                                public void onDenied(List<String> permissions) {
                                    Toast.makeText(getActivity(), "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            });
                }
            });
        }

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.dialog_version, container, false);
            return view;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the second page is showing, its banner's auto play is restarted.
        if (mMainViewPager.getCurrentItem() == 1) {
            WanZhuFragment wzf = (WanZhuFragment) mList.get(1);
            wzf.getBannerView().getBanner().startAutoPlay();
        }
        // The chat listener is added on each resume and removed only in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Listens for the single action registered in onCreate and only logs it.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive");
        }
    }

    /**
     * 当未处理点击返回键事件时调用该方法
     * <p>
     * 如果跳转到全屏播放视频界面时，返回键页面改变
     */
    @Override
    public void onBackPressed() {
        // Lets the video player consume the back action before the default handling finishes the
        // activity.
        Log.i(TAG, "onBackPressed");
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
    }

    /**
     * EaseUINotification通知 点击通知 跳转页面
     */
    private void EaseUINotification() {
        // Installs a provider for chat notifications. Title, icon and text methods return null or
        // 0, and tapping any notification opens NCActivity whatever the message is.
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {

                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {

                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {

                return null;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {

                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                //设置点击通知栏跳转事件
                Intent intent = new Intent(MainActivity.this, NCActivity.class);
                return intent;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate and onResume.
        super.onDestroy();
        unregisterReceiver(myReceiver);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * EaseUI环信 收到消息  震动
     */
    EMMessageListener messageListener = new EMMessageListener() {
        // Each received message vibrates the device for 500 ms and is then passed to the notifier,
        // so a batch of three vibrates three times.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {

            for (EMMessage message : messages) {// 循环遍历当前收到的消息
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(500); //震动500毫秒
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages are passed to the notifier, and the whole received list is passed
            // to importMessages.
            for (EMMessage message : messages) {
                EaseUI.getInstance().getNotifier().onNewMsg(message);
                EMClient.getInstance().chatManager().importMessages(messages);
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Read and delivered callbacks forward only messages whose direction is RECEIVE.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    EaseUI.getInstance().getNotifier().onNewMsg(message);
                }
            }
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            for (EMMessage message1 : message) {
                if (message1.direct() == EMMessage.Direct.RECEIVE) {
                    EaseUI.getInstance().getNotifier().onNewMsg(message1);
                }
            }
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * 更新当前用户的device_token
     */
    private void device_token() {
        // Sends the saved user token, uid and device_token to the server, with an empty string for
        // any value that is missing. The response and errors are only logged.
        String url = "https://api.example/index.php/Home/Login/update_device_token";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("device_token", SPUtils.getString(getApplication(), "device_token", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        Log.i(TAG, "parseNetworkResponse: ");
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "device_token" + response + "TOKEN:" + SPUtils.getString(getApplication(), "device_token", ""));
                    }
                });

    }
}
