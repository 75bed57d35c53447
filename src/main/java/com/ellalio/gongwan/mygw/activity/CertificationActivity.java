/*
 * Collects a name, an ID number and two photos, then uploads them as one multipart form. Tapping
 * either image opens an action sheet that starts a camera capture or a one-image gallery pick
 * through the TakePhoto base class. The `positive` flag, set by whichever image was tapped, tells
 * takeSuccess which file and preview to fill. The submit button checks the inputs in order and
 * calls real() only once both files are set. real() posts in the background, then returns to the
 * main thread to show the server's message, closing the screen when its state is "1".
 */
package com.ellalio.gongwan.mygw.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;
import com.squareup.picasso.Picasso;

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

public class CertificationActivity extends TakePhotoActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_cc_name)
    EditText etCcName;
    @Bind(R.id.et_cc_num)
    EditText etCcNum;
    @Bind(R.id.iv_cc_id1)
    ImageView ivCcId1;
    @Bind(R.id.iv_cc_id2)
    ImageView ivCcId2;
    @Bind(R.id.tv_putin)
    Button tvPutin;
    private ImageView iv;
    /**
     * Set just before each picker opens and read when the result arrives, so it must not change
     * between the tap and takeSuccess; true means the first image slot, false the second.
     */
    private boolean positive = true;
    /**
     * Both files stay null until a pick succeeds for their slot, and the submit check relies on
     * that null to block an incomplete upload.
     */
    File idCared, justImg;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private String TAG = "CertificationActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Binding must happen before txtTitle is used on the next line, otherwise the field is
        // still null.
        ButterKnife.bind(this);
        txtTitle.setText("实名认证");
        initData();
    }

    //初始化数据
    private void initData() {
        initListener();
    }

    private void initListener() {
    }

    /**
     * Called by the TakePhoto base class after a capture or gallery pick. Each returned image's
     * original path replaces the file for the current slot and is loaded into that slot's preview.
     */
    @Override
    public void takeSuccess(TResult result) {
        // With onPickMultiple(1) or a single capture the list holds one image; if it held more,
        // each pass would overwrite the same slot and the last image would win.
        for (int i = 0; i < result.getImages().size(); i++) {
            if (positive) {
                idCared = new File(result.getImages().get(i).getOriginalPath());
                Picasso.with(this).load(idCared).into(ivCcId1);
            } else {
                justImg = new File(result.getImages().get(i).getOriginalPath());
                Picasso.with(this).load(justImg).into(ivCcId2);
            }

        }

    }

    @OnClick({R.id.iv_cc_id1, R.id.iv_cc_id2, R.id.tv_putin, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cc_id1:
                iv = ivCcId1;
                // positive is set before the sheet shows, so a result for this tap fills idCared
                // and ivCcId1.
                positive = true;
                new AlertView("上传图片", null, "取消", null,
                        new String[]{"拍照", "从相册中选择"},
                        this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                // Position 0 is the first button, which captures a photo into a
                                // fresh temp file from getFiles().
                                getTakePhoto().onPickFromCapture(getFiles());
                                break;
                            case 1:
                                // Position 1 picks from the gallery, limited to one image. Other
                                // positions, such as cancel, do nothing.
                                getTakePhoto().onPickMultiple(1);
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.iv_cc_id2:
                // Same sheet as the first image, but false sends the result to justImg and
                // ivCcId2.
                positive = false;
                iv = ivCcId2;
                new AlertView("上传图片", null, "取消", null,
                        new String[]{"拍照", "从相册中选择"},
                        this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                getTakePhoto().onPickFromCapture(getFiles());
                                break;
                            case 1:
                                getTakePhoto().onPickMultiple(1);
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.tv_putin:
                // Checks run in order and stop at the first failure: name, then ID number, then
                // both photos. Only when all pass is the request sent.
                if (TextUtils.isEmpty(etCcName.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(etCcNum.getText().toString())) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_LONG).show();
                } else if (idCared == null || justImg == null) {
                    Toast.makeText(this, "请上传身份证照片", Toast.LENGTH_LONG).show();
                } else {
                    real();
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * Builds a multipart form with the stored token and uid, the typed name and number, and both
     * photo files, then posts it asynchronously.
     */
    private void real() {
        String url = "https://api.appserver.example/index.php/Home/User/real";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // SPUtils falls back to an empty string, so a missing token or uid is still sent, as an
        // empty field.
        multipartBodyBuilder.addFormDataPart("token", SPUtils.getString(getApplication(), "userToken", ""));
        multipartBodyBuilder.addFormDataPart("uid", SPUtils.getString(getApplication(), "uid", ""));
        multipartBodyBuilder.addFormDataPart("trueName", etCcName.getText().toString());
        multipartBodyBuilder.addFormDataPart("idCared", etCcNum.getText().toString());
        // The first slot's file (idCared, from ivCcId1) goes under part name "justImg" and the
        // second slot's file under "backImg", each keeping its own file name and tagged image/png.
        multipartBodyBuilder.addFormDataPart("justImg", idCared.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, idCared));
        multipartBodyBuilder.addFormDataPart("backImg", justImg.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, justImg));
        RequestBody requestBody = multipartBodyBuilder.build();

        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();
        OkHttpClient okHttpClient1 = new OkHttpClient();
        Call call = okHttpClient1.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new Callback() {
                         @Override
                         public void onFailure(Call call, IOException e) {
                             Log.i(TAG, "shibai1111111111111111111111");
                             // Toasts must be shown from the main thread, so the failure message
                             // is posted there.
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     Toast.makeText(CertificationActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                                 }
                             });
                         }

                         @Override
                         public void onResponse(Call call, Response response) throws IOException {
                             // The response body can be read only once, so its text is kept here
                             // for both logging and parsing.
                             String responseStr = response.body().string();
                             JSONObject jsonObject;
                             String data = "", msg = "";
                             Log.i(TAG, responseStr + "实名认证");
                             try {
                                 jsonObject = new JSONObject(responseStr);
                                 data = jsonObject.getString("state");
                                 msg = jsonObject.getString("msg");
                             } catch (JSONException e) {
                                 e.printStackTrace();
                                 data = "";
                                 msg = "认证失败，请稍后重试";
                             }
                             // Copies into final locals so the Runnable can capture them.
                             final String finalMsg = msg;
                             final String finaldata = data;
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     // Only state "1" closes the screen; any other value,
                                     // including the "" from a parse error, shows the message and
                                     // keeps the form open for another try.
                                     if (finaldata.equals("1")) {
                                         Toast.makeText(CertificationActivity.this, finalMsg, Toast.LENGTH_LONG).show();
                                         finish();
                                     } else {
                                         Toast.makeText(CertificationActivity.this, finalMsg, Toast.LENGTH_LONG).show();
                                     }
                                 }
                             });

                         }
                     }
        );
    }

    /**
     * Returns a file Uri under Constants.ROOT_FILE for the camera to write into, creating the
     * parent folders first. For example, a call at time 1500000000000 yields
     * ".../temp/.nomedia/1500000000000.jpg".
     */
    public Uri getFiles() {
        // The current time in milliseconds keeps successive captures from reusing a name.
        File file = new File(Constants.ROOT_FILE, "/temp/.nomedia/" + System.currentTimeMillis() + ".jpg");
        // mkdirs creates every missing folder on the path, so the capture has somewhere to write.
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

}
