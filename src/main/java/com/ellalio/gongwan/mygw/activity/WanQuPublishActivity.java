/*
 * Collects a new play area from the user and posts it to a server: a cropped image, one of three
 * types, a name, an address, a description, rich-text content and coordinates. onCreate clears the
 * "html", "maplat" and "maplon" preference keys, and onResume reads them back into html, mLat and
 * mLon. This is how the map and editor screens opened from here hand their results back. The
 * submit button checks the form in a fixed order and shows a toast for the first problem it finds;
 * only when every check passes does publish send a multipart POST. A reply with state "1" closes
 * the screen. Leaving through the back button or onDestroy also clears all three keys.
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gx.richtextlibrary.RichTextView;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WanQuPublishActivity extends TakePhotoActivity{

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.rb_publish_shi)
    RadioButton rbPublishShi;
    @Bind(R.id.rb_publish_zhu)
    RadioButton rbPublishZhu;
    @Bind(R.id.rb_publish_you)
    RadioButton rbPublishYou;
    @Bind(R.id.rg_wanqu_type)
    RadioGroup rgWanquType;
    @Bind(R.id.et_describe)
    EditText etDescribe;
    @Bind(R.id.btn_putIn)
    Button btnPutIn;
    @Bind(R.id.iv_iwpw)
    ImageView ivIwpw;
    @Bind(R.id.loading_richtext)
    RichTextView loadingRichtext;
    @Bind(R.id.wanquedit)
    TextView wanquedit;
    /**
     * Holds this activity so that the anonymous listeners and callbacks can use it as a Context
     * for toasts and intents.
     */
    private Activity activity;
    /**
     * Null until takeSuccess receives an image; submitting is refused while it is null, so publish
     * can rely on it.
     */
    private File file;
    /**
     * Stays "" until a type radio button is checked, then holds "1", "2" or "3".
     */
    private String tid = "";
    /**
     * Rich-text content written by the editor screen; onResume reloads it from the "html" key.
     */
    private String html = "";
    private String filePath;
    
    /**
     * Start at 0.0 and change only when onResume parses a stored coordinate.
     */
    private double mLat;
    private double mLon;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanqu_publish);
        ButterKnife.bind(this);
        activity = this;
        txtTitle.setText("我要发布");
        rgWanquType.check(0);
        // Clears values left by an earlier session so the form starts empty; onResume runs after
        // this and reads the cleared keys.
        SPUtils.put(getApplication(), "html", "");
        SPUtils.put(getApplication(), "maplat", "");
        SPUtils.put(getApplication(), "maplon", "");
        loadingRichtext.showContent(loadingRichtext,html);
        Log.i("html", "onCreate: " + html);
        initData();
    }

    private void initData() {
        // Maps the checked button to a type code: rb_publish_shi gives "1" and rb_publish_zhu
        // gives "2". Any other ID, including rb_publish_you, gives "3".
        rgWanquType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
                if(checkedId == R.id.rb_publish_shi){
                    tid = "1";    
                }else   if(checkedId == R.id.rb_publish_zhu){
                    tid = "2";
                }else {
                    tid = "3";
                }
            }
        });
    }

    @OnClick({R.id.imgbtn_back, R.id.btn_putIn,R.id.et_address,R.id.et_describe,R.id.iv_iwpw,R.id.wanquedit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                SPUtils.put(getApplication(), "html", "");
                SPUtils.put(getApplication(), "maplat", "");
                SPUtils.put(getApplication(), "maplon", "");
                finish();
                break;
            // Checks run in order: image, type, name, address, coordinates, description and rich
            // text. Only the first failing check shows its toast, so an empty form reports the
            // missing image first.
            case R.id.btn_putIn:
                if(file == null){
                    Toast.makeText(activity,"请选择图片",Toast.LENGTH_SHORT).show();
                }else if(tid == ""){
                    Toast.makeText(activity,"请选择玩区类型",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(etName.getText().toString())){
                    Toast.makeText(activity,"请输入玩区名字",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(etAddress.getText().toString())){
                    Toast.makeText(activity,"请输入玩区地点",Toast.LENGTH_SHORT).show();
                }else if("" + mLat == "" || "" + mLon == "") {
                    Toast.makeText(activity,"没有获得准确的地址定位",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    Toast.makeText(activity,"请输入玩区描述",Toast.LENGTH_SHORT).show();
                }else if (html == "") {
                    Toast.makeText(activity,"请编辑玩区特色", Toast.LENGTH_SHORT).show();
                } else {
                    publish();
                }
                break;
            case R.id.iv_iwpw:
                selectImg();
                break;
            case R.id.et_address:
                // Opens the map screen with the typed address; the chosen coordinates come back
                // through the "maplat" and "maplon" keys, which onResume reads.
                Intent intent2 = new Intent(activity,MapGaoDe1Activity.class);
                intent2.putExtra("address", etAddress.getText().toString());
                startActivity(intent2);
                break;
            case R.id.wanquedit:
                // Passes the current rich text to the editor; the edited result returns through
                // the "html" key.
                Intent intent = new Intent(activity,WanQuEdit1Activity.class);
                intent.putExtra("html", html);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows an action sheet with a cancel button and two items. Position 0 captures a photo and
     * position 1 picks one from the gallery; both crop into a fresh file from getFiles using
     * getCropOptions.
     */
    private void selectImg() {
        Log.i("selectImg: ", "selectImg: ");
        new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, activity, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                getTakePhoto().onPickFromCaptureWithCrop(getFiles(), getCropOptions());
                                Log.i("拍照", "onItemClick: paizhao ");
                                break;
                            case 1:
                                getTakePhoto().onPickFromGalleryWithCrop(getFiles(), getCropOptions());
                                break;
                        }
                    }
                }).show();
    }

    public Uri getFiles() {
        // Each call gives a new, time-stamped file under Constants.ROOT_FILE. For example, 12345
        // ms gives temp/.nomedia/12345.jpg. The parent directories are created when they are
        // missing.
        File file = new File(Constants.ROOT_FILE, "/temp/.nomedia/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * Fixes the crop to a 24:11 aspect ratio and tells TakePhoto to use its own crop screen.
     */
    public CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(24).setAspectY(11);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // 创建file对象
        for (int i = 0; i < result.getImages().size(); i++) {
            new File(getFiles().getPath());
            Log.i("takeSuccess", result.getImages().get(i).getOriginalPath());
            filePath = result.getImages().get(i).getOriginalPath();
            file = new File(filePath);
            Glide.with(this).load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivIwpw);
        }
    }
    private void publish() {
        // Token and uid come from preferences and default to "". The coordinates are sent as
        // decimal strings, so an unset latitude goes out as "0.0". The image goes out as the
        // "pImg" part under its own file name.
        Log.i("onResponse", "publish"+ mLat + "vvvvv" + mLon);
        String url = "https://api.playzone.example/index.php/home/place/place_add";
        OkHttpUtils.post().url(url)
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("uid", SPUtils.getString(activity,"uid", ""))
                .addParams("pName", etName.getText().toString())
                .addParams("tid",tid)
                .addParams("lon","" + mLon)
                .addParams("lat","" + mLat)
                .addParams("pAddress",etAddress.getText().toString())
                .addParams("pDescribe",etDescribe.getText().toString())
                .addParams("pSpecial", html)
                .addFile("pImg",file.getName(),file)
                .build().execute(new Callback<String>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the user sees no message and the screen stays open.
                Log.i("onResponse", e.getMessage());
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole response body as a string; this string is what onResponse
                // receives.
                return response.body().string();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("onResponse", response);
                try {
                        JSONObject jsonObject = new JSONObject(response);
                        String state = jsonObject.getString("state");
                        String msg = jsonObject.getString("msg");
                    if ("1".equals(state)) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        SPUtils.put(getApplication(), "maplat", "");
                        SPUtils.put(getApplication(), "maplon", "");
                        finish();
                    } else {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
       // Reloads the shared values each time the screen returns, so results from the map and
       // editor screens appear without any explicit result callback.
       html = (String) SPUtils.get(getApplication(),"html","");
        // A stored value that is not a number, such as the empty string written in onCreate, makes
        // parseDouble throw. The catch leaves the field at its previous value, and a failure on
        // the latitude also skips the longitude read.
        try {
            String Lat = (String) SPUtils.get(getApplication(),"maplat","");
            if(Lat != "") {
                mLat = Double.parseDouble(Lat);
            }
            String Lon = (String) SPUtils.get(getApplication(),"maplon","");
            if (Lon != null) {
                mLon = Double.parseDouble(Lon);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // Redraws the rich-text preview with the content just loaded.
        loadingRichtext.showContent(loadingRichtext,html);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears all three keys so the next instance of this screen starts without the previous
        // draft's values.
        SPUtils.put(getApplication(), "html", "");
        SPUtils.put(getApplication(), "maplat", "");
        SPUtils.put(getApplication(), "maplon", "");
    }
}
