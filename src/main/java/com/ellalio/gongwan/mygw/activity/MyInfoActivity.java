/*
 * Profile editing screen. It fills its rows from a LoginBean parsed from the JSON string stored
 * under "user" in SPUtils, and asks the server only for the hobby text. Nickname, height,
 * introduction, interest and job rows open separate activities. Sex, constellation, birthday and
 * city rows open pickers, and each choice is posted to its own endpoint. A reply whose "state" is
 * "1" updates the row, changes loginBean and writes it back to "user", so the next initData shows
 * the change. The avatar goes through TakePhoto's capture or gallery crop into a file from
 * getFiles. takeSuccess then uploads that file as a multipart request.
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.bean.MyInFoBean;
import com.ellalio.gongwan.mygw.calback.SetNickNameCallback;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.RoundImageView;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.utils.LogUtil;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending TakePhotoActivity is what delivers cropped images to takeSuccess. The two interfaces
 * receive the city picker's selection and its close event.
 */
public class MyInfoActivity extends TakePhotoActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    private static final String TAG = "MyInfoActivity";
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;
    @Bind(R.id.iv_myinfo_head)
    RoundImageView ivMyinfoHead;
    @Bind(R.id.tv_myinfo_nickname)
    TextView tvMyinfoNickname;
    @Bind(R.id.rl_myinfo_nickname)
    RelativeLayout rlMyinfoNickname;
    @Bind(R.id.tv_myinfo_sex)
    TextView tvMyinfoSex;
    @Bind(R.id.rl_myinfo_sex)
    RelativeLayout rlMyinfoSex;
    @Bind(R.id.tv_myinfo_height)
    TextView tvMyinfoHeight;
    @Bind(R.id.rl_myinfo_height)
    RelativeLayout rlMyinfoHeight;
    @Bind(R.id.tv_myinfo_introducing)
    TextView tvMyinfoIntroducing;
    @Bind(R.id.rl_myinfo_introducing)
    RelativeLayout rlMyinfoIntroducing;
    @Bind(R.id.tv_myinfo_interest)
    TextView tvMyinfoInterest;
    @Bind(R.id.rl_myinfo_interest)
    RelativeLayout rlMyinfoInterest;
    @Bind(R.id.tv_myinfo_constellation)
    TextView tvMyinfoConstellation;
    @Bind(R.id.rl_myinfo_constellation)
    RelativeLayout rlMyinfoConstellation;
    @Bind(R.id.tv_myinfo_birth)
    TextView tvMyinfoBirth;
    @Bind(R.id.rl_myinfo_birth)
    RelativeLayout rlMyinfoBirth;
    @Bind(R.id.tv_myinfo_city)
    TextView tvMyinfoCity;
    @Bind(R.id.rl_myinfo_city)
    RelativeLayout rlMyinfoCity;
    @Bind(R.id.tv_myinfo_job)
    TextView tvMyinfoJob;
    @Bind(R.id.rl_myinfo_job)
    RelativeLayout rlMyinfoJob;
    private String mNickname;//昵称
    private String mHeight;//身高
    private String mJob;//工作
    private String mCity;//城市
    private String mUserToken;
    /**
     * The sex and constellation pickers share this field, so it always holds whichever of them was
     * created last.
     */
    private Dialog xzDialog;
    private Dialog dateDialog;
    private Dialog sexDialog;
    /**
     * Both lists are filled once, in initView, from string-array resources. The sex list's entries
     * must equal the literal labels that sex() switches on.
     */
    private List<String> constellations = new ArrayList<>();
    private List<String> sexs = new ArrayList<>();


    /**
     * This holds the most recent city picker so onAddressSelected can dismiss it. It stays null
     * until the city row has been tapped once.
     */
    BottomDialog dialog;
    private Activity activity;
    /**
     * This is rebuilt from preferences in every initData call. The network callbacks change it and
     * serialise it back, which makes it the copy shared by all the save paths.
     */
    private LoginBean loginBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before initView and initData, because both
        // write to the bound views.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_myinfo);
        ButterKnife.bind(this);
        activity = this;
        // onResume runs after onCreate, so on first open initData and selfInformation each run
        // twice. initView runs only here, which keeps the picker lists from being filled a second
        // time.
        initView();
        initData();
        selfInformation();
    }


    private void initView() {

        txtTitle.setText("个人信息");

        imgbtnBack.setVisibility(View.VISIBLE);

        imgbtnFinish.setVisibility(View.VISIBLE);

        // The resource arrays are copied into the lists the pickers need. The order of the
        // resource array becomes the order of the picker items.
        String[] data1 = getResources().getStringArray(R.array.list1);
        for (String item : data1) {
            constellations.add(item);
        }

        String[] data2 = getResources().getStringArray(R.array.list2);
        for (String item : data2) {
            sexs.add(item);
        }
    }

    /**
     * Refreshing before super.onResume means that values saved by the nickname, height, job and
     * other editing screens are read back from preferences as soon as this screen shows again.
     */
    @Override
    protected void onResume() {
        initData();
        selfInformation();
        super.onResume();
    }

    private void initData() {
        // mUserToken is refreshed here. The request methods still read the token from SPUtils
        // themselves on every call.
        mUserToken = (String) SPUtils.get(this, "userToken", "");
        initListener();

        // Every field shown below comes from this cached JSON, not from the server. The only
        // server-fed value is the hobby, which selfInformation fills in.
        String mUser = SPUtils.getString(getApplication(), "user", "1");
        loginBean = new Gson().fromJson(mUser, LoginBean.class);

        tvMyinfoNickname.setText(loginBean.getArr().getNickname());
        String sex = loginBean.getArr().getSex();
        // Only the exact string "1" shows 女. Any other value, including null or an empty string,
        // shows 男.
        if ("1".equals(sex)) {
            tvMyinfoSex.setText("女");
        } else {
            tvMyinfoSex.setText("男");
        }
        // The height row always ends in "cm", whatever StringUtils.isNull returns for the stored
        // height.
        tvMyinfoHeight.setText(StringUtils.isNull(loginBean.getArr().getHeight()) + "cm");
        tvMyinfoIntroducing.setText(StringUtils.isNull(loginBean.getArr().getIntroduce()));
        tvMyinfoConstellation.setText(StringUtils.isNull(loginBean.getArr().getStar()));
        tvMyinfoCity.setText(StringUtils.isNull(loginBean.getArr().getCity()));
        tvMyinfoJob.setText(StringUtils.isNull(loginBean.getArr().getVocation()));

        // Birthday is stored as a string of seconds since the epoch, so it is multiplied by 1000
        // to get milliseconds. For example, "86400" becomes 86400000 ms, which formats as
        // 1970/01/02 in UTC. SimpleDateFormat uses the device time zone, so the day shown can
        // shift near midnight.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
            // If the value is null or not a number, the exception is swallowed and the row keeps
            // its previous text.
            String sd = df.format(new Date(Long.parseLong(loginBean.getArr().getBirthday()) * 1000));
            tvMyinfoBirth.setText(sd + "");
        } catch (Exception e) {
        }


    }

    private void initListener() {
    }


    /**
     * Every id listed in the annotation must also appear as a case below. txt_title is left out,
     * so the title is never clickable.
     */
    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish, R.id.iv_myinfo_head, R.id.rl_myinfo_nickname,
            R.id.rl_myinfo_sex, R.id.rl_myinfo_height, R.id.rl_myinfo_introducing, R.id.rl_myinfo_interest
            , R.id.rl_myinfo_city, R.id.rl_myinfo_job, R.id.rl_myinfo_birth, R.id.rl_myinfo_constellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.iv_myinfo_head:
                showHeadDialog();
                break;
            case R.id.rl_myinfo_nickname:
                openActivity(SetNicknameActivity.class);
                break;
            case R.id.rl_myinfo_sex:
                showSexDialog(sexs);
                break;
            case R.id.rl_myinfo_height:
                openActivity(SetHeightActivity.class);
                break;
            case R.id.rl_myinfo_birth:
                // The picker always opens on 1990-01-01, not on the birthday already stored.
                showDateDialog(DateUtil.getDateForString("1990-01-01"));
                break;
            case R.id.rl_myinfo_introducing:
                openActivity(IntroducingActivity.class);
                break;
            case R.id.rl_myinfo_interest:
                openActivity(InterestActivity.class);
                break;
            case R.id.rl_myinfo_constellation:
                showChooseDialog(constellations);
                break;
            case R.id.rl_myinfo_city:
                showCityDialog();
                break;
            case R.id.rl_myinfo_job:
                openActivity(SetJobActivity.class);
                break;
            // Each change is saved the moment it is picked, so the finish button only shows a
            // toast and closes the screen. It sends no request.
            case R.id.imgbtn_finish:
                setToast("信息已修改");
                finish();
                break;
        }
    }

    /**
     * A new BottomDialog is built on every tap and replaces the one in dialog. The chosen address
     * arrives in onAddressSelected, and closing the picker calls dialogclose.
     */
    private void showCityDialog() {
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        dialog.setTitle("选择城市");
        dialog.setIndicatorBackgroundColor(android.R.color.holo_blue_bright);
        dialog.setTextSelectedColor(android.R.color.holo_red_light);
        dialog.show();
    }

    private void showSexDialog(List<String> mlist) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        // setSelection(1) highlights the second list entry when the picker opens. The chosen label
        // string, not its index, is passed to sex().
        xzDialog =
                builder.setData(mlist).setSelection(1).setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String itemValue, int position) {
                                sex(itemValue);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).create();
        xzDialog.show();
    }

    private void showDateDialog(List<Integer> date) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        // Each of the year, month and day taken from the date list is reduced by one before it is
        // given to the builder as the initial selection.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {

                birthday(dates);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // The upper bound is today's year, month and day, so a birthday in the future cannot be
        // chosen.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * This builds the picker the same way as the sex picker but over the constellation list. The
     * chosen name goes to star() and is sent to the server as it is.
     */
    private void showChooseDialog(List<String> mlist) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        xzDialog =
                builder.setData(mlist).setSelection(1).setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String itemValue, int position) {
                                star(itemValue);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).create();
        xzDialog.show();
    }

    private void showHeadDialog() {
        new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                CropOptions.Builder builder = new CropOptions.Builder();
                // An 80 by 80 aspect ratio makes the crop square.
                builder.setAspectX(80).setAspectY(80);

                // Position 0 is the camera and position 1 is the gallery. Any other position does
                // nothing. Both paths crop into a new file from getFiles and then call
                // takeSuccess.
                switch (position) {
                    case 0://拍照
                        getTakePhoto().onPickFromCaptureWithCrop(getFiles(), builder.create());
                        break;
                    case 1://相册选择图片
                        getTakePhoto().onPickFromGalleryWithCrop(getFiles(), builder.create());
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    public Uri getFiles() {
        // The current time in milliseconds makes a new file name on each call, under the
        // temp/.nomedia folder of Constants.ROOT_FILE.
        File file = new File(Constants.ROOT_FILE, "/temp" + "/.nomedia/" + System.currentTimeMillis() + ".jpg");
        // Missing parent folders are created first, so the crop has somewhere to write the file.
        // The result of mkdirs is not checked.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * Sends the file as the "uImg" multipart part, with the token and uid. OkHttp's enqueue calls
     * back on a background thread, so every toast here goes through runOnUiThread.
     */
    private void headImg(String type, File file) {


        String url = "https://api.app.example/index.php/Home/User/headImg";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();

        multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("token", SPUtils.getString(getApplication(), "userToken", ""));
        multipartBodyBuilder.addFormDataPart("uid", loginBean.getArr().getUid());
        // The part is labelled image/jpeg with the file's own name, whatever format the file
        // actually has.
        multipartBodyBuilder.addFormDataPart("uImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));

        RequestBody requestBody = multipartBodyBuilder.build();

        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();
        // A new OkHttpClient is created for each upload and is not shared with OkHttpUtils.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setToast("头像上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once. It is kept in str for the parse and for
                // both log lines.
                String str = response.body().string();

                Log.i("MyInfoActivity", str + "修改头像接口");
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String data = jsonObject.getString("state");
                    final String msg = jsonObject.getString("msg");

                    // optString returns an empty string when "url" is missing, so the length check
                    // skips the update then. A non-empty url is stored in the cached user and
                    // saved, even when state is not "1".
                    String url = jsonObject.optString("url");
                    if (url.length() > 0) {
                        loginBean.getArr().setuImg(url);
                        String user = new Gson().toJson(loginBean);
                        SPUtils.put(getApplication(), "user", user);
                    }

                    // A successful upload shows no toast. Any other state shows the server's msg.
                    if ("1".equals(data)) {
                        // 成功时不提示
                    } else {
                        // 回调在后台线程，提示需回到主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setToast(msg);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("MyInfoActivity", str + "修改头像接口");
            }
        });


    }

    /**
     * Posts the chosen constellation. Only a reply with state "1" changes the row and the stored
     * user. A failed JSON parse is only printed and changes nothing.
     */
    private void star(final String star) {
        String url = "https://api.app.example/index.php/Home/User/star";
        Log.i("MyInfoActivity", SPUtils.get(activity, "uid", "c") + "UID" + loginBean.getArr().getUid());
        OkHttpUtils.post().url(url)
                .addParams("token", (String) SPUtils.get(activity, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("star", star)
                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("MyInfoActivity", "onError: fail");
                        setToast("星座保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("MyInfoActivity", "onResponse: success");
                        Log.i("MyInfoActivity", "onResponse: response" + response);

                        try {
                            JSONObject json = new JSONObject(response);
                            String data = json.getString("state");
                            String msg = json.getString("msg");
                            // A successful save updates the text view, loginBean and preferences
                            // together. If the order changed, screen and cache could disagree
                            // until the next initData.
                            if (data.equals("1")) {
                                tvMyinfoConstellation.setText(star);
                                setToast(msg);

                                loginBean.getArr().setStar(star);
                                String user = new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", user);
                            } else {
                                setToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void sex(String sex) {

        // The server receives "2" for 男 and "1" for 女. Any other label keeps the default "2".
        String sex1 = "2";
        switch (sex) {
            case "男":
                sex1 = "2";
                break;

            case "女":
                sex1 = "1";
                break;

        }

        Log.i("MyInfoActivity", sex);
        String url = "https://api.app.example/index.php/Home/User/sex";
        Log.i("MyInfoActivity", SPUtils.get(activity, "uid", "c") + "UID" + loginBean.getArr().getUid());
        OkHttpUtils.post().url(url)
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("sex", sex1)
                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("MyInfoActivity", "onError: fail");
                        setToast("性别保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("MyInfoActivity", response);

                        try {
                            JSONObject json = new JSONObject(response);
                            String data = json.getString("state");
                            String msg = json.getString("msg");
                            // The cache stores "1" for 女 and "0" for anything else. initData reads
                            // back "1" as 女 and every other value as 男, so the label shown stays
                            // the same.
                            if (data.equals("1")) {
                                tvMyinfoSex.setText(sex);
                                setToast(msg);

                                if (sex.equals("男")) {
                                    loginBean.getArr().setSex("0");
                                } else {
                                    loginBean.getArr().setSex("1");
                                }

                                String user = new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", user);
                            } else {
                                setToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * dates holds year, month and day as picked. One-digit months and days get a leading zero, so
     * {1990, 3, 7} becomes "1990/03/07". The request then sends the seconds for local midnight of
     * that day.
     */
    private void birthday(final int[] birthday) {

        String data = birthday[0] + "/" + (birthday[1] > 9 ? birthday[1] : ("0" + birthday[1]))
                + "/" + (birthday[2] > 9 ? birthday[2] : ("0" + birthday[2]));
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
        Date date = null;
        try {
            date = df.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Integer division turns milliseconds into seconds, the unit that initData multiplies back
        // by 1000.
        final long time = date.getTime() / 1000;

        String url = "https://api.app.example/index.php/Home/User/birthday";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("birthday", time + "")
                .addParams("uid", loginBean.getArr().getUid())
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    // The body is passed to onResponse unchanged as a string. The JSON parsing
                    // happens there.
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return string;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("生日保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("MyInfoActivity", "response" + response);

                        try {
                            JSONObject json = new JSONObject(response);
                            String data = json.getString("state");
                            String msg = json.getString("msg");

                            // A successful save shows the date with dashes, such as 1990-03-07,
                            // but initData formats it with slashes when the screen reloads. The
                            // cache gets the same seconds value that was sent.
                            if (data.equals("1")) {
                                tvMyinfoBirth.setText(birthday[0] + "-" + (birthday[1] > 9 ? birthday[1] : ("0" + birthday[1]))
                                        + "-" + (birthday[2] > 9 ? birthday[2] : ("0" + birthday[2])));
                                setToast(msg);


                                loginBean.getArr().setBirthday(time + "");

                                String user = new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", user);
                            } else {
                                setToast(msg);
                            }

                        } catch (JSONException e) {
                            Log.i("JSONException", e.getMessage());
                            e.printStackTrace();
                        }

                    }

                });
    }


    /**
     * Used by headImg to label the uploaded part.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    /**
     * Encodes the bitmap as JPEG at quality 100. While the result is larger than 500 KB it
     * re-encodes at a quality 10 lower each time. It then writes the bytes to a file in external
     * storage named with a timestamp.
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division rounds the size down to whole kilobytes. 512000 bytes counts as 500 and
        // stops the loop, while 513024 bytes counts as 501 and goes round again.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            long length = baos.toByteArray().length;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            // Errors while opening or writing the file are only logged. The File object is
            // returned anyway, so callers must not assume the file exists or is complete.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.i(TAG, e.getMessage());
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Holds the address text from onAddressSelected. city() sends it and copies it into the row
     * and the cache on success.
     */
    String City = "";

    /**
     * 选择控件选择完成后，会回调的方法，会返回province,city,county和street对象，Id是其对应的Id
     *
     * @param province
     * @param city
     * @param county
     * @param street
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A missing level gives an empty code. The codes are only logged and are never sent.
        String provinceCode;
        String cityCode;
        String countyCode;
        String streetCode;
        if (province == null)
            provinceCode = "";
        else
            provinceCode = province.code;
        if (city == null)
            cityCode = "";
        else
            cityCode = city.code;
        if (county == null)
            countyCode = "";
        else
            countyCode = county.code;
        if (street == null)
            streetCode = "";
        else
            streetCode = street.code;
        LogUtil.d("数据", "省份id=" + provinceCode);
        LogUtil.d("数据", "城市id=" + cityCode);
        LogUtil.d("数据", "乡镇id=" + countyCode);
        LogUtil.d("数据", "街道id=" + streetCode);

        // The names are joined with no separator. For example, a province "广东省" and a city "广州市"
        // with no county or street give "广东省广州市".
        City = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name);

        // The request is sent only if the picker is still held in dialog. The picker is dismissed
        // first, then the address text is posted.
        if (dialog != null) {

            dialog.dismiss();
            LogUtil.d("数据", "关闭dialog");
            city();
        }
    }

    private void city() {

        String url = "https://api.app.example/index.php/Home/User/city";
        // The uid is read from preferences here, while star, sex and birthday take it from
        // loginBean.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("city", City)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("城市保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("数据", "街道id=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            if ("1".equals(state)) {
                                setToast(msg);
                                loginBean.getArr().setCity(City);
                                tvMyinfoCity.setText(City);

                                String user = new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", user);


                            } else {
                                setToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * 地址选择对话框关闭时回调
     */
    @Override
    public void dialogclose() {

        // Closing the address picker only writes a log line. Saving happens in onAddressSelected.
        LogUtil.d("数据", "关闭dialog联网");
    }

    /**
     * Loads the server profile, but only the hobby is shown. Network errors are ignored and leave
     * the interest row as it was.
     */
    private void selfInformation() {

        String url = "https://api.app.example/index.php/Home/User/selfInformation";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyInFoBean bean = new Gson().fromJson(response, MyInFoBean.class);
                        // If the reply parses to null or carries no value object, the interest row
                        // is left untouched.
                        if (bean != null && bean.getValue() != null) {
                            tvMyinfoInterest.setText(StringUtils.isNull(bean.getValue().getHobby()));
                        }
                    }
                });
    }

    /**
     * Activity跳转
     *
     * @param pClass 需要打开的页面
     */
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * The bundle is optional. With null, the target activity is started with no extras.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void setToast(String string) {
        // 第二个参数,为提示时间的长短,有LENGTH_SHORT,LENGTH_LONG,超过时间没有效果.
        final Toast toast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
        // Every message on this screen goes through showMyToast with a 1000 ms lifetime.
        showMyToast(toast, 1000);
    }

    /**
     * The first task shows the toast at once and again every 3500 ms. The second task cancels the
     * toast and stops the timer after cnt milliseconds. With cnt 1000, the toast is shown once and
     * removed after one second.
     */
    public void showMyToast(final Toast toast, final int cnt) {
        // A new Timer, with its own thread, is created for each toast. That thread ends when the
        // second task calls timer.cancel.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                toast.show();
            }

        }, 0, 3500);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }


    /**
     * Called by TakePhotoActivity once the capture or gallery pick and its crop have finished.
     */
    @Override
    public void takeSuccess(TResult result) {

        // Every image in the result is uploaded in its own request, using its original path. Each
        // upload that returns a url overwrites the cached avatar.
        for (int i = 0; i < result.getImages().size(); i++) {
            headImg("1", new File(result.getImages().get(i).getOriginalPath()));
        }

    }

}
