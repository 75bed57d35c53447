/*
 * Lets the user write a caption, attach up to nine photos from the camera or gallery, and post
 * them as one multipart form. Picked file paths build up in imagePathList, which the grid adapter
 * shares by reference, so takeSuccess only appends paths and then notifies the adapter. In the
 * grid, the cell just past the last image is an "add" tile that opens the picker; tapping any
 * other cell opens a gallery preview of the whole list. Tapping finish runs upload_image, which
 * compresses each path before sending it.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.MaterialDialogUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.nanchen.compresshelper.CompressHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the TakePhoto activity base, so picked or captured images come back through takeSuccess
 * rather than onActivityResult.
 */
public class PublishFunny extends TakePhotoActivity {

    // 最多选取图片的个数,不受此处控制,看具体逻辑.
    private static final int IMAGE_PICKER = 5;
    private ImageButton imgbtn_back, imgbtn_more;
    private TextView txt_title, imgbtn_finish;
    private EditText ex;
    private GridView noScrollgridview;
    private MGridAdapter adapter;
    /**
     * The adapter holds this same list instance, so anything added here shows in the grid after
     * notifyDataSetChanged.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    private String TAG = "PublishFunny";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hands the saved bundle to the TakePhoto helper before super.onCreate; it pairs with the
        // onSaveInstanceState override so a pending capture can be restored after the activity is
        // recreated.
        getTakePhoto().onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisg_funny);
        initView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the helper's state into the same bundle that onCreate later passes back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("发趣图");
        imgbtn_more = (ImageButton) findViewById(R.id.imgbtn_more);
        imgbtn_more.setVisibility(View.GONE);
        imgbtn_finish = (TextView) findViewById(R.id.imgbtn_finish);
        ex = (EditText) findViewById(R.id.ex);
        imgbtn_finish.setVisibility(View.VISIBLE);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgbtn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the caption is required; with an empty image list the upload still goes
                // out, just with no file parts.
                if (TextUtils.isEmpty(ex.getText())) {
                    Toast.makeText(PublishFunny.this, "请输入内容", Toast.LENGTH_LONG).show();
                } else {
                    upload_image();
                }
            }
        });
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        adapter = new MGridAdapter(this, imagePathList);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile sits at index size(), and it accepts taps only while fewer than
                // nine images are held; every other tap falls through to the preview.
                if (position == imagePathList.size() && imagePathList.size() < 9) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard from the caption field so it does not cover the
                    // action sheet.
                    imm.hideSoftInputFromWindow(ex.getWindowToken(), 0);
                    new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, PublishFunny.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    // Captures to a fresh file URI, so each photo gets its own
                                    // timestamped name.
                                    getTakePhoto().onPickFromCapture(getFiles());
                                    break;
                                case 1:
                                    // At most three images per pick, and never more than the room
                                    // left under nine: with 7 already held, min(3, 9 - 7) = 2.
                                    getTakePhoto().onPickMultiple(Math.min(3, 9 - imagePathList.size()));
                                    break;
                            }
                        }
                    }).show();
                } else {
                    // Passes the full path list, under the key "imageUrlList", to the gallery
                    // screen with request code 1000.
                    Intent intent = new Intent(PublishFunny.this, GalleryFileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imageUrlList", imagePathList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1000);

                }
            }
        });

    }

    public Uri getFiles() {
        // Names the file by the current time in milliseconds under temp/.nomedia beneath the app
        // root, creating the folders first so the capture has somewhere to write.
        File file = new File(Constants.ROOT_FILE, "/temp/.nomedia/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    //这里设置裁剪option
    public CropOptions getCropOptions() {
        // Builds a square 1:1 crop that uses TakePhoto's own crop screen.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /*
    图片上传
     */
    private void upload_image() {
        Log.i(TAG, "上传图片中");
        // The progress dialog opened here is closed in both onError and onResponse.
        MaterialDialogUtils.showPorgressDialog(this, "上传中...");
        String url = "https://api.photoapp.example/Home/Media/imageUpload";
        PostFormBuilder ok = OkHttpUtils.post().url(url);
        // Token and uid come from shared preferences; if they were never stored, they are sent as
        // empty strings.
        ok.addParams("token", SPUtils.getString(PublishFunny.this, "userToken", ""));
        ok.addParams("uid", SPUtils.getString(PublishFunny.this, "uid", ""));
        ok.addParams("title", ex.getText().toString());
        for (int i = 0; i < imagePathList.size(); i++) {
            // Each image is compressed to a new file first, and every one is added under the same
            // array-style field name "imgFile[]".
            File file = CompressHelper.getDefault(getApplicationContext())
                    .compressToFile(new File(imagePathList.get(i)));
            ok.addFile("imgFile[]", file.getName(), file);
        }
        ok.build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, e.getMessage());
                MaterialDialogUtils.closePorgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closes the dialog before parsing, so a JSON failure does not leave it on screen.
                MaterialDialogUtils.closePorgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    String state = object.getString("state");
                    String msg = object.getString("msg");
                    // The server reports success as the string "1" in "state"; on success the
                    // screen finishes and the server's msg is shown as a toast, otherwise only the
                    // toast is shown.
                    if (state.equals("1")) {
                        finish();
                        Toast.makeText(PublishFunny.this, msg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PublishFunny.this, msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /*
    图片取得返回
     */
    @Override
    public void takeSuccess(TResult result) {
        // Appends the original (uncompressed) path of every returned image; compression happens
        // later, at upload time.
        for (int i = 0; i < result.getImages().size(); i++) {
            imagePathList.add(result.getImages().get(i).getOriginalPath());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter that shows one cell per image path plus a trailing add tile.
     */
    class MGridAdapter extends BaseAdapter {
        /**
         * 用于展示的图片地址的集合
         */
        private List<String> imageFilePath;

        private Context context;

        /**
         * 用于创建View
         */
        private LayoutInflater inflater;

        public MGridAdapter(Context context, List<String> imageFilePath) {
            this.inflater = LayoutInflater.from(context);
            this.imageFilePath = imageFilePath;
            this.context = context;
        }

        public void setList(List<String> imageFilePath) {
            this.imageFilePath = imageFilePath;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds one cell for the add tile unless the list is full: 3 paths give 4 cells, while
            // 9 paths give exactly 9 cells and no add tile.
            int count = imageFilePath.size();
            if (imageFilePath.size() != 9)
                count++;
            else count = 9;
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on every call instead of reusing convertView, so no state from
            // a previous cell carries over.
            convertView = inflater.inflate(R.layout.item_grida, parent, false);
            ImageView iv = (ImageView) convertView.findViewById(R.id.item_grida_image);
            // 如果是滑动到最后一位
            if (position == imageFilePath.size()) {
                // 设置ImageView的图片
                iv.setImageResource(R.mipmap.base_add);
                // 如果是最后一位,并且不能在放更多图片.隐藏ImageView
                if (position == 9) {
                    iv.setVisibility(View.GONE);
                }
            } else {
                // 否则,直接有图片数据,显示图片
                Glide.with(context).load(imageFilePath.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            }
            return convertView;
        }
    }
}
