/*
 * Rich-text editor that starts from HTML passed in the "html" extra and lets the user insert
 * photos. Photos are taken with the camera or picked from the gallery, cropped to 2:1, uploaded
 * one by one, and inserted by the URL the server returns. TakePhotoActivity delivers picked images
 * to takeSuccess, which drives the uploads. Save stores the editor's HTML under the key "html" and
 * closes the screen, but only when the content is not empty.
 */
package com.ellalio.gongwan.mygw.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WanQuEdit1Activity extends TakePhotoActivity {

    /**
     * Assigned in onCreate; the click listeners and upload callbacks use it only after onCreate
     * has finished.
     */
    private RichEditor richEditText;

    /**
     * Latest HTML of the editor, seeded from the intent and refreshed after each image insert and
     * on save.
     */
    private String html = "";

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanquedit1);
        ButterKnife.bind(this);

        //隐藏返回键
        imgbtnBack.setVisibility(View.INVISIBLE);

        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty below treats
        // null like an empty string.
        html = getIntent().getStringExtra("html");

        //图片
        findViewById(R.id.edit_insert_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callGallery();
            }
        });

        //保存
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditData();
            }
        });

        //设置编辑内容
        richEditText = (RichEditor) findViewById(R.id.edit_richtext);

        richEditText.focusEditor();

        if (!TextUtils.isEmpty(html)) {
            richEditText.setHtml(html);
        }

    }

    /**
     * Action sheet with two choices: position 0 captures a photo and position 1 picks from the
     * gallery. Any other position does nothing.
     */
    private void callGallery() {
        new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:// 拍照
                        getTakePhoto().onPickFromCaptureWithCrop(getFiles(), getCropOptions());
                        break;
                    case 1:// 从相册中选取
                        getTakePhoto().onPickFromGalleryWithCrop(getFiles(), getCropOptions());
                        break;
                    default:
                        break;
                }
            }
        }).show();

    }

    public Uri getFiles() {

        // The timestamp name gives each pick its own output file. Missing parent folders are
        // created so the crop result can be written.
        File file = new File(Constants.ROOT_FILE, "/temp/.nomedia/" + (System.currentTimeMillis()) + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }// 如果该文件夹不存在，则进行创建
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    public CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // 2:1 aspect, e.g. a 1000-pixel-wide crop is 500 pixels high.
        builder.setAspectX(2).setAspectY(1);
        //设置使用TakePhoto自带相册裁剪工具
        builder.setWithOwnCrop(true);

        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each selected image starts its own upload, using the uncropped original path.
        for (int i = 0; i < result.getImages().size(); i++) {
            String originalPath = result.getImages().get(i).getOriginalPath();
            File file = new File(originalPath);
            photo(file);
        }
    }

    private void photo(File file) {

        // Multipart upload with the image under the form field "uImg".
        String url = "https://api.backend.example//index.php/Home/File/photo";
        RequestCall photo = OkHttpUtils.post().url(url)
                .addFile("uImg", file.getName(), file)
                .build();

        photo.execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int i) throws Exception {
                // The body is read into a string here and handed to onResponse as s.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("onError", "photo upload", e);
                Toast.makeText(WanQuEdit1Activity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int id) {

                try {
                    Log.i("onResponse", "onResponse" + s);
                    JSONObject obj = new JSONObject(s);
                    richEditText.setFocusable(true);
                    // The server's relative "url" is joined to the host. The alt text uses the
                    // request id.
                    richEditText.insertImage("http://api.backend.example/" + obj.getString("url"), "image" + id);
                    html = richEditText.getHtml();
                    Log.i("richEditText", "onResponse" + richEditText.getHtml());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WanQuEdit1Activity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getEditData() {
        html = richEditText.getHtml();
        // Empty content is not saved and the screen stays open.
        if (!html.equals("")) {
            Log.d("GxMessage", "html = " + html);
            SPUtils.put(getApplication(), "html", html);
            finish();
        }
    }
}
