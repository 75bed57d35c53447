/*
 * Shows the signed-in user's photo album as a grid of at most nine tiles, lets the user add a
 * photo by camera or gallery, and lets them delete one with a long press. homepage fills
 * imagePathList once at startup. album uploads each picked image and, on success, replaces the
 * list with the set the server returns; delAlbum does the same replacement after a delete.
 * MGridAdapter reads imagePathList directly, so every change is made in place and followed by
 * notifyDataSetChanged. TakePhotoActivity hands captured or picked images to takeSuccess, which
 * starts one upload per image.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.bean.Album;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.bean.PhotoBean;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.MaterialDialogUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.nanchen.compresshelper.CompressHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoActivity extends TakePhotoActivity {
    private static String TAG = "PhotoActivity";
    /**
     * Content type declared for the uploaded image part in album.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * Album entries shown in the grid, in server order. MGridAdapter holds this same list object,
     * so it must be changed in place with clear and add, never reassigned, or the grid would keep
     * showing the old list.
     */
    private ArrayList<Album.AlbumBean> imagePathList = new ArrayList<>();
    private ImageButton imgbtn_more, imgbtn_back;
    private GridView gridView;
    private MGridAdapter adapter;
    private LoginBean loginBean;
    private TextView txt_title,imgbtn_finish;
    /**
     * Last parsed album_show reply; it is null when Gson could not parse the body.
     */
    private Album album;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        //透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // initView must run before homepage, because the response handler calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        initClick();
        homepage();
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgbtn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Binds the header views and hides the unused more button. It also attaches the adapter to the
     * shared list and opens the upload sheet when the trailing add tile is tapped.
     */
    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("相册");
        imgbtn_finish = (TextView) findViewById(R.id.imgbtn_finish);
        imgbtn_more = (ImageButton) findViewById(R.id.imgbtn_more);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_more.setVisibility(View.GONE);

        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new MGridAdapter(this, imagePathList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile sits at index size, after the last photo, and exists only while
                // fewer than nine photos are shown. For example, with 4 photos a tap on position 4
                // opens the sheet, and taps on positions 0 to 3 do nothing here.
                if (position == imagePathList.size() && imagePathList.size() < 9) {
                    new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, PhotoActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    // The camera writes to a new timestamped file from getFiles;
                                    // the result comes back through takeSuccess.
                                    getTakePhoto().onPickFromCapture(getFiles());
                                    break;
                                case 1:
                                    //照片选择
                                    getTakePhoto().onPickMultiple(1);
                                    break;
                            }
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Posts the token and uid stored by SPUtils (empty strings if none are stored) to album_show
     * and appends each returned entry to imagePathList. It appends rather than replaces, which is
     * correct only because it runs once, on an empty list, from onCreate.
     */
    private void homepage() {
        String url = "https://api.example/index.php/Home/User/album_show";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PhotoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        try {
                            // A malformed body is caught and treated as no album, so the grid
                            // keeps only the add tile.
                            album = new Gson().fromJson(response, Album.class);
                        } catch (JsonParseException e) {
                            album = null;
                        }

                        // An album with no entry list leaves the grid unchanged.
                        if (album != null && album.getAlbum() != null) {
                            for (int i = 0; i < album.getAlbum().size(); i++) {
                                imagePathList.add(album.getAlbum().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }


    /**
     * Shows a progress dialog, then compresses the file. It uploads the compressed image as the
     * multipart field uImage, together with the token and uid. On a state of "1" it rebuilds the
     * grid from the data list in the reply.
     */
    private void album(File file) {
        MaterialDialogUtils.showPorgressDialog(this, "上传中...");
        // The compressed copy is uploaded, not the original file.
        File compressedFile = CompressHelper.getDefault(getApplicationContext()).compressToFile(file);
        String url = "https://api.example/index.php/Home/User/album";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("token", SPUtils.getString(getApplication(), "userToken", ""));
        multipartBodyBuilder.addFormDataPart("uid", SPUtils.getString(getApplication(), "uid", ""));
        multipartBodyBuilder.addFormDataPart("uImage", compressedFile.getName(), RequestBody.create(MEDIA_TYPE_JPEG, compressedFile));

        RequestBody requestBody = multipartBodyBuilder.build();
        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();

        // OkHttp runs this callback on a worker thread, so toasts go through showToastOnUi and
        // list changes through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, e.getMessage());
                MaterialDialogUtils.closePorgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is closed before the body is read, so it closes even if parsing
                // throws below.
                MaterialDialogUtils.closePorgressDialog();
                final String responseStr = response.body().string();
                Log.i(TAG, responseStr + "修改个人相册");
                //  json本地解析
                try {
                    // The body is parsed twice: Gson reads the data list, and JSONObject reads
                    // state and msg. The msg toast is shown whatever the state.
                    PhotoBean bean = new Gson().fromJson(responseStr, PhotoBean.class);
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String data = jsonObject.getString("state");
                    String toast = jsonObject.getString("msg");
                    showToastOnUi(toast);
                    // Only state "1" changes the grid. newList is built here, off the UI thread,
                    // and swapped into imagePathList on the UI thread, so the adapter never sees a
                    // half-filled list.
                    if ("1".equals(data)) {
                        final List<Album.AlbumBean> newList = new ArrayList<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            PhotoBean.DataBean dataBean = bean.getData().get(i);
                            String image = dataBean.getUImage();
                            // uaId is the entry's id, which delAlbum later sends to identify the
                            // photo.
                            String uid = dataBean.getUaId();
                            Album.AlbumBean albumBean = new Album.AlbumBean();
                            albumBean.setUaId(uid);
                            albumBean.setUImage(image);

                            newList.add(albumBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imagePathList.clear();
                                imagePathList.addAll(newList);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    // This is reached when the reply lacks state or msg, or when a state-"1" reply
                    // has no data list. The user then sees the failure toast.
                    e.printStackTrace();
                    showToastOnUi("上传失败");
                }
            }
        });
    }

    /**
     * Lets callbacks on worker threads show a long toast.
     */
    private void showToastOnUi(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PhotoActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }


    //删除相册
    private void delAlbum(String uaId) {
        //post异步表单请求
        String url = "https://api.example/Home/User/del_album";
        // Sends the token, uid and the photo's uaId. On state "1" the reply's data array holds the
        // remaining album, which replaces imagePathList wholesale.
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("uaId", uaId)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PhotoActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //处理json解析
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            // The data array is read before the state check. A reply without it
                            // throws here, only the stack trace is printed, and no toast appears.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (state.equals("1")) {
                                // The clear and the refill happen in the same callback, so the
                                // grid never shows the emptied list.
                                imagePathList.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                Album.AlbumBean bean = new Album.AlbumBean();
                                bean.setUaId(object.getString("uaId"));
                                bean.setUImage(object.getString("uImage"));
                                imagePathList.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                            }

                            // The server's msg is shown for every state, success or not.
                            Toast.makeText(PhotoActivity.this, msg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The raw reply is logged after handling, including when parsing failed.
                        Log.i(TAG, response);

                    }
                });
    }

    /**
     * Returns a file Uri for a new capture target under Constants.ROOT_FILE in temp/.nomedia,
     * named by the current time in milliseconds. It creates the parent directories if they are
     * missing. The image file itself is left for the camera to write.
     */
    public Uri getFiles() {

        File file = new File(Constants.ROOT_FILE, "/temp/.nomedia/" + System.currentTimeMillis() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * Renders the shared photo list plus a trailing add tile, with up to nine tiles in total.
     */
    class MGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Album.AlbumBean> imageFilePath;
        private Context context;

        public MGridAdapter(Context context, List<Album.AlbumBean> imageFilePath) {
            inflater = LayoutInflater.from(context);
            this.imageFilePath = imageFilePath;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Nine is the cap. With 9 photos there are 9 tiles and no add tile; with 3 photos
            // there are 4 tiles, the last being the add tile.
            return imageFilePath.size() == 9 ? imageFilePath.size() : imageFilePath.size() + 1;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is ignored, so no listener or
            // image carries over from a recycled tile.
            View v = inflater.inflate(R.layout.item_grida, parent, false);

            final ImageView image = (ImageView) v.findViewById(R.id.item_grida_image);

            // Every tile starts with the add icon; photo tiles then get Glide's placeholder and
            // image.
            image.setImageResource(R.mipmap.base_add);
            // Only the trailing add tile gets the upload sheet on click.
            if (position == imageFilePath.size() && position != 9) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, PhotoActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:
                                        getTakePhoto().onPickFromCapture(getFiles());
                                        break;
                                    case 1:
                                        //照片选择
                                        getTakePhoto().onPickMultiple(1);
                                        break;
                                }
                            }
                        }).show();
                    }
                });
            }
            // The long-press delete sheet is attached to every tile, the add tile included.
            // Returning true consumes the long press, so no click follows it.
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    new AlertView("删除此图", null, "取消", null, new String[]{"删除"}, PhotoActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int index) {
                            switch (index) {
                                    case 0://删除相册接口
                                        // the add tile has no image behind it
                                        if (position < imageFilePath.size()) {
                                            // The tile stays until the server's reply rebuilds the
                                            // list in delAlbum.
                                            delAlbum(imageFilePath.get(position).getUaId());
                                        }
                                    break;

                            }
                        }
                    }).show();
                    return true;
                }
            });

            // uImage is a path relative to the server base. The disk cache is skipped, so a photo
            // is fetched again rather than read from disk.
            if (position != imageFilePath.size()) {
                Glide.with(context).load("http://api.example/" + imageFilePath.get(position).getUImage())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.logo_gw)
                        .error(R.mipmap.dw_bg)
                        .into(image);
            }


            return v;
        }
    }

    /**
     * TakePhotoActivity calls this with the captured or picked images. Each image's original path
     * is uploaded separately through album. Each successful reply replaces the whole list, so the
     * reply that arrives last decides what the grid shows.
     */
    @Override
    public void takeSuccess(TResult result) {
        for (int i = 0; i < result.getImages().size(); i++) {
            File file = new File(result.getImages().get(i).getOriginalPath());

            album(file);
        }


    }


}
