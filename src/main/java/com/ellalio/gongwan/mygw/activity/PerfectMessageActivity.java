/*
 * Lets a signed-in user complete their profile by picking an avatar from the camera or gallery,
 * choosing a gender and entering a nickname. The avatar and the gender are posted to the server as
 * soon as they are chosen. The nickname is posted only when the complete button is pressed. After
 * each successful call, the cached user record is updated and written back to preferences as JSON
 * under "user". The avatar upload uses a plain OkHttp client with multipart form data, while
 * gender and nickname go through OkHttpUtils form posts. The back and "Skip" controls just close
 * the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.calback.SetNickNameCallback;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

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
 * Extends TakePhotoActivity so that camera and gallery results arrive in takeSuccess. The class
 * also serves as the single click listener for every view wired in initClick.
 */
public class PerfectMessageActivity extends TakePhotoActivity implements View.OnClickListener {


    private RelativeLayout rl_interest;
    private ImageButton imgbtn_back;
    private TextView imgbtn_finish;
    private TextView txt_title;
    private EditText et_nickName;
    private LinearLayout ll_belle;
    private LinearLayout ll_boy;
    private CircleImageView iv;
    private ImageView iv_boy;
    private ImageView iv_belle;
    /**
     * Gender code chosen in the UI: "0" until a choice is made, then "1" for the ll_belle row and
     * "2" for the ll_boy row. This form is what gets sent to the server, not the form that is
     * cached.
     */
    private String sex = "0";
    private  Button complete;
    /**
     * Path of the last image handed to takeSuccess; it starts empty and is the file headImg
     * uploads.
     */
    private String filePath = "";
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * Cached user record parsed in onCreate. Both headImg and sex change it in place and save it
     * back under "user", so they keep one shared copy current.
     */
    private LoginBean loginBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_message);
        initView();
        initClick();
        // Parsed after the listeners are set, which is still before any click can reach sex(),
        // because clicks are handled only once onCreate has returned.
        String userJson = SPUtils.getString(getApplication(), "user", "1");
         loginBean = new Gson().fromJson(userJson, LoginBean.class);
    }

    /**
     * Routes every interactive view to onClick, which dispatches by view id. initView must run
     * first, or these fields are still null.
     */
    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        imgbtn_finish.setOnClickListener(this);
        iv.setOnClickListener(this);
        ll_belle.setOnClickListener(this);
        ll_boy.setOnClickListener(this);
        rl_interest.setOnClickListener(this);
        complete.setOnClickListener(this);

    }

    private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        imgbtn_finish = (TextView) findViewById(R.id.imgbtn_finish);
        // The title-bar action is reused as a "Skip" link that only closes the screen.
        imgbtn_finish.setVisibility(View.VISIBLE);
        imgbtn_finish.setText("跳过");
        txt_title.setText("完善信息");
        et_nickName = (EditText) findViewById(R.id.et_nickName);
        ll_belle = (LinearLayout) findViewById(R.id.ll_belle);
        ll_boy = (LinearLayout) findViewById(R.id.ll_boy);

        iv_boy = (ImageView) findViewById(R.id.iv_boy);
        iv_belle = (ImageView) findViewById(R.id.iv_belle);

        iv = (CircleImageView) findViewById(R.id.iv);
        rl_interest = (RelativeLayout) findViewById(R.id.rl_interest);
        complete = (Button) findViewById(R.id.complete);

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv:
                // Action sheet offering the camera at position 0 or the gallery at position 1.
                // Cancel and any other position do nothing.
                new AlertView("上传图片", null, "取消", null,
                        new String[]{"拍照", "从相册中选择"},
                        this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {//这里的坐标是从0开始
                        switch (position) {
                            case 0:
                                // A camera capture is written to a fresh timestamped file from
                                // getFiles and is not cropped.
                                getTakePhoto().onPickFromCapture(getFiles());
                                 break;
                            case 1:
                                // A gallery pick is limited to one image and cropped to a square
                                // with the library's own cropper, as set in getCropOptions.
                                getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
                                break;
                            default:
                                break;

                        }
                    }
                }).show();

                break;
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_belle:
                sex = "1";
                //是否选择，如果已经选择，更改状态
                iv_boy.setImageResource(R.mipmap.unckeck);
                iv_belle.setImageResource(R.mipmap.check);
                sex(sex);

                break;
            case R.id.ll_boy:
                sex = "2";
                iv_boy.setImageResource(R.mipmap.check);
                iv_belle.setImageResource(R.mipmap.unckeck);
                sex(sex);

                break;
            case R.id.rl_interest:
                //兴趣标签
                Intent intent = new Intent(this, InterestActivity.class);
                startActivity(intent);
                break;
            case R.id.complete:
                //完成修改
                if (TextUtils.isEmpty(et_nickName.getText())) {
                    finish();
                } else {
                    requestData();
                }
                break;
            case R.id.imgbtn_finish:
                //跳过
                finish();
                break;
        }

    }

    /**
     * Builds a new file Uri under Constants.ROOT_FILE in temp/.nomedia, named by the current
     * millisecond as <millis>.jpg, so calls made in different milliseconds get different names.
     * Missing parent folders are created first.
     */
    public Uri getFiles() {
        File file = new File(Constants.ROOT_FILE,"/temp/.nomedia/"+System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * 裁剪参数设置
     * @return
     */
    public CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 1:1 aspect ratio makes the crop square, matching the circular avatar view.
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
    /**
     * 获取获取图片回调
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {

        File file = new File(getFiles().getPath());

        // Each returned image is shown in iv without disk caching, and only the last one's
        // original path is left in filePath. Because the gallery pick is limited to one image,
        // that is normally the only image.
        for(int i=0;i<result.getImages().size();i++){
            Log.i("takeSuccess",result.getImages().get(i).getOriginalPath());
            filePath = result.getImages().get(i).getOriginalPath();

            Glide.with(this).load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);

        }
       // The upload sends whatever filePath holds after the loop. If the result had no images,
       // that is the previous path, which is empty at first.
       headImg("",new File(filePath));

    }


    /**
     * Posts the image as a multipart form, with token and uid read from preferences. The file part
     * is named "uImg" and labelled image/jpeg.
     */
    private void headImg(String uImg ,File file) {
        String url = "https://api.example/index.php/Home/User/headImg";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        //添加表单数据
        multipartBodyBuilder.addFormDataPart("token", SPUtils.getString(getApplication(), "userToken", ""));
        multipartBodyBuilder.addFormDataPart("uid", SPUtils.getString(getApplication(), "uid", ""));
        //添加文件
        multipartBodyBuilder.addFormDataPart("uImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));

        RequestBody requestBody = multipartBodyBuilder.build();

        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();

        OkHttpClient okHttpClient = new OkHttpClient();

        // OkHttp runs these callbacks off the main thread, so every toast is posted through
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PerfectMessageActivity.this, "头像上传失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the whole body, so it can be read only this once.
                String str = response.body().string();
                String msg="";
                Log.i("headImg",str+"修改头像接口");

                // Keys state, msg and url are read in that order, and getString throws
                // JSONException for a missing key. A missing key skips the cache update and falls
                // through to the final toast, which shows msg as read so far; it is empty if state
                // or msg was the missing key.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String data = jsonObject.getString("state");
                    msg = jsonObject.getString("msg");
                    String url = jsonObject.getString("url");
                    // A non-empty url is saved to the cached user whatever the state value says.
                    if (url.length()>0){
                        loginBean.getArr().setuImg(url);
                        String json= new Gson().toJson(loginBean);
                        SPUtils.put(getApplication(), "user", json);

                    }
                    // State "1" and any other state both end in a toast of msg; the early return
                    // only stops the second toast from also showing.
                    if ("1".equals(data)){
                        final String finalMsg1 = msg;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PerfectMessageActivity.this, finalMsg1, Toast.LENGTH_LONG).show();
                            }
                        });
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String finalMsg = msg;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PerfectMessageActivity.this, finalMsg, Toast.LENGTH_LONG).show();
                    }
                });

            }
        });

    }

    /**
     * Posts the chosen gender together with the token and the cached uid. The parameter shadows
     * the field of the same name.
     */
    private void sex(String sex) {
        String url = "https://api.example/index.php/Home/User/sex";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("sex", sex)

                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PerfectMessageActivity.this, "性别修改失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String data = json.getString("state");
                            String msg = json.getString("msg");
                            if (data.equals("1")) {
                                Toast.makeText(PerfectMessageActivity.this, msg, Toast.LENGTH_LONG).show();
                                // The cached form differs from the sent one: a sent "2" (ll_boy)
                                // is stored as "0", and anything else, here "1" (ll_belle), is
                                // stored as "1". For example, tapping ll_boy posts sex=2 and, when
                                // state is "1", saves sex "0".
                                if (sex.equals("2")){
                                    loginBean.getArr().setSex("0");
                                }else{
                                    loginBean.getArr().setSex("1");
                                }
                                String json2= new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", json2);
                            } else {
                                Toast.makeText(PerfectMessageActivity.this, msg, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestData() {
        String userJson = SPUtils.getString(getApplication(), "user", "1");
        // Re-reads the user from preferences into a local copy, so the saved record also carries
        // any avatar url or gender written earlier on this screen.
        final LoginBean loginBean = new Gson().fromJson(userJson, LoginBean.class);
        String url = "https://api.example/index.php/Home/User/nickname";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("nickname", et_nickName.getText().toString())

                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PerfectMessageActivity.this, "昵称修改失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String data = json.getString("state");
                            String msg = json.getString("msg");
                            // On state "1" the nickname is read again from the field, saved and
                            // the screen closes. On any other state the screen stays open and
                            // shows the server's msg. A reply missing state or msg only prints a
                            // stack trace.
                            if (data.equals("1")) {
                                Toast.makeText(PerfectMessageActivity.this, msg, Toast.LENGTH_LONG).show();
                                loginBean.getArr().setNickname(et_nickName.getText().toString());
                                String json2= new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", json2);
                                finish();
                            } else {
                                Toast.makeText(PerfectMessageActivity.this, msg, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
