/*
 * Lets the user pick a video from the device's media store and hands its path back to the calling
 * activity. onCreate binds the views, puts a three-column grid on the RecyclerView, initializes
 * the image loader and then calls getLoadMedia. getLoadMedia reads every video row, keeps those
 * under 9 MB in mDate and notifies VideoAdapter. The adapter draws each kept video's title and
 * preview from mDate. Tapping a preview sets result code 1 with the path under the key "file" and
 * closes the activity; the back button closes it without calling setResult.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.UiUtils;
import com.ellalio.gongwan.mygw.view.MyGItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_np)
    RecyclerView rvNp;
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        txtTitle.setText("选择视频");
        adapter = new VideoAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getApplication(),3);
        // Both spacings are 6 dp converted to pixels for the current screen and passed to
        // MyGItemDecoration.
        int i = UiUtils.dp2px(6);
        int j = UiUtils.dp2px(6);
        rvNp.addItemDecoration(new MyGItemDecoration(i,j));
        rvNp.setLayoutManager(layoutManager);
        rvNp.setAdapter(adapter);
        // The image loader has to be initialized before any displayImage call. Rows are bound only
        // when the list is laid out, after onCreate returns, so initializing here, after
        // setAdapter, still comes first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        getLoadMedia();
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private VideoAdapter adapter;

    /**
     * 读取媒体库中的视频，只保留小于9MB的
     */
    public void getLoadMedia()
    {
        // Asks for all columns of every external video, sorted by title, so mDate and the grid
        // keep title order.
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null,
                null, MediaStore.Video.Media.TITLE);
        try {
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // never runs and the grid stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                VideoBean videoBean = new VideoBean();
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String albump = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
               String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));

               videoBean.title = album;
                // Size in bytes and duration are kept as decimal strings, e.g. 5242880 becomes
                // "5242880".
                videoBean.size =  size+"";
                videoBean.path = path;
               videoBean.duration =duration+"";
                Log.i(TAG, (size/1024) + "size                                        " + displayName);
                // The integer divisions floor the size to whole MB. For 9437183 bytes:
                // 9437183/1024 = 9215, and 9215/1024 = 8, so the video is kept. At 9437184 bytes
                // the result is 9, so it is dropped. The cutoff is therefore 9 × 1024 × 1024
                // bytes.
                if(size/1024/1024<9)
                {
                    mDate.add(videoBean);
                }
                cursor.moveToNext();
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e)
        {
            // getColumnIndexOrThrow throws when a column is absent. The grid is still refreshed,
            // so rows added before the failure are shown.
            adapter.notifyDataSetChanged();
            Log.i(TAG,"异常");
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal and the exception path.
            cursor.close();
        }
    }
    //获取视频的缩略图
    private Bitmap getVideoThumbnail(String uri, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(uri, kind);
        System.out.println("w"+bitmap.getWidth());
        System.out.println("h"+bitmap.getHeight());
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * getLoadMedia fills this list and VideoAdapter reads it. Positions in the grid are indexes
     * into it.
     */
    private List<VideoBean>  mDate = new ArrayList<>();

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView iv;
        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            iv = (ImageView) itemView.findViewById(R.id.iv);

        }
    }

    /**
     * Holds one video row. Size and duration are strings built in getLoadMedia.
     */
    class VideoBean {
        String size;
        String duration;
        String title;
        String path;
    }

    class VideoAdapter extends RecyclerView.Adapter<MyViewHolder>{

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself; parent is
            // passed only for layout parameters.
            return new MyViewHolder(LayoutInflater.from(VideoActivity.this).inflate(R.layout.video_activity_item,parent,false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final VideoBean bean = mDate.get(position);

            holder.title.setText(bean.title);
            ImageLoader.getInstance().displayImage("file:/" +bean.path.trim(),holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG,"OnClickListener");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("file", bean. path);
                    intent.putExtras(bundle);
                    // The caller must read the chosen path from the extra "file" when the result
                    // code is 1.
                    setResult(1, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDate.size();
        }
    }
}
