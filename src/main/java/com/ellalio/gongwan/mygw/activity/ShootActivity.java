/*
 * Uploads a local video with a title. The user types a title and taps pick, and VideoActivity is
 * started for a result. When it returns, the chosen file is posted as the multipart part "video",
 * together with uid, token and the title. The title is checked before picking and read again at
 * upload time, so any edit made in between is what gets sent. The page closes only when the
 * server's state is "1"; otherwise it stays open showing the server message.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍视频：没有相机，只能从本地视频中选择（VideoActivity），填好标题、选好后上传
 */
public class ShootActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read twice: once to block picking while empty, and again when the upload request is built.
     */
    private EditText et_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot);
        ((TextView) findViewById(R.id.txt_title)).setText("拍视频");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.btn_pick_video).setOnClickListener(this);
        et_title = (EditText) findViewById(R.id.et_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pick_video:
                // An empty title shows a toast and does not open the picker; this is the only
                // check on the title.
                if (TextUtils.isEmpty(et_title.getText())) {
                    setToast("请输入内容");
                    break;
                }
                // Request code 1 is passed, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(this, VideoActivity.class), 1);
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VideoActivity 以结果码 1 返回视频路径 "file"
        if (resultCode == 1) {
            // The last part of the path becomes the multipart file name, so a path ending in
            // clip.mp4 uploads as clip.mp4.
            File file = new File(data.getExtras().getString("file"));
            OkHttpUtils.post().url("https://api.example/index.php/Home/Media/videoUpload")
                    .addParams("token", SPUtils.getString(this, "userToken", ""))
                    .addParams("uid", SPUtils.getString(this, "uid", ""))
                    .addParams("title", et_title.getText().toString())
                    .addFile("video", file.getName(), file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            setToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject object = new JSONObject(response);
                                setToast(object.getString("msg"));
                                if ("1".equals(object.getString("state"))) {
                                    finish();
                                }
                            } catch (JSONException e) {
                                // A non-JSON reply, or one missing "msg" or "state", is only
                                // logged, and the page stays open.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
