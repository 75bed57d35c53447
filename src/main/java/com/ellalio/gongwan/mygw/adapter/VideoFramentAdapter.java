/*
 * Binds video rows with a cover sized from the video's proportion, the author's avatar, a title,
 * and like and comment counts. Clickable views carry their row position as a tag. onClick reads
 * the tag and acts on the view id: comment opens VideoDetails, avatar opens the author's page, and
 * like, share and follow first pass the LoginUtils.goToLigIn check. Each bean's IsFollow flag
 * holds follow state (1 followed, 0 not). It changes through setAttention only after the server
 * returns state "1". Unfollowing first asks for confirmation in a CircleDialog, while following
 * posts straight away.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.VideoBean;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.RoundCornersImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFramentAdapter extends ListBaseAdapter<VideoBean.DataBean> implements View.OnClickListener {
    /**
     * Log tag, set to the class's full name.
     */
    private String TAG = VideoFramentAdapter.class.getName();

    /**
     * Hosting context. The login check and the dialog cast it to FragmentActivity, so those
     * branches need a FragmentActivity host.
     */
    private Context activity;

    public VideoFramentAdapter(Context context) {
        super(context);
        activity = context;
    }

    /**
     * Changes only the bean's follow flag and does not notify the adapter. The callers set the
     * icon themselves.
     */
    public void setAttention(int index, int attention) {
        mDataList.get(index).setIsFollow(attention);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_frament_falls_item;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        VideoBean.DataBean dataBean = mDataList.get(position);

        CircleImageView circleImageView = holder.getView(R.id.head_iv);
        RoundCornersImageView iv = holder.getView(R.id.iv);
        TextView title = holder.getView(R.id.title);
        RadioButton support = holder.getView(R.id.support);
        RadioButton pingLun = holder.getView(R.id.pingLun);

        // Measuring with UNSPECIFIED specs gives the view's natural size before layout. That width
        // is then used as the cover width.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        iv.measure(w, h);
        int height = iv.getMeasuredHeight();
        int width = iv.getMeasuredWidth();
        // This cast requires the cover's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // The height is the width divided by the parsed proportion. For example, width 540 and
        // proportion "0.75" give a height of 720. parseDouble needs a numeric string.
        params.height = (int) (width / Double.parseDouble(dataBean.getvProportion()));
        params.width = width;
        iv.setLayoutParams(params);
        Log.i(TAG,width+"width------------------------------"+height+"height");
        // Glide skips both disk and memory cache, so the cover is downloaded again on every bind.
        Glide.with(iv.getContext()).load(dataBean.getCoverUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.dw_bg).into(iv);
        // getUidRow() must not be null. Its avatar path passes through StringUtils.isNull before
        // being appended to the host.
        Picasso.with(circleImageView.getContext()).load("http://api.app.example/" + StringUtils.isNull(dataBean.getUidRow().getUImg())).placeholder(R.mipmap.dw_bg).into(circleImageView);

        title.setText(StringUtils.isNull(dataBean.getTitle()));
        support.setText(StringUtils.isNull(dataBean.getZan()));
        pingLun.setText(StringUtils.isNull(dataBean.getPinglunNumber()));

        support.setOnClickListener(this);
        support.setTag(position);
        pingLun.setOnClickListener(this);
        pingLun.setTag(position);
        circleImageView.setOnClickListener(this);
        circleImageView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // The bean is looked up by the Integer position tag set during bind.
        VideoBean.DataBean dataBean = getDataList().get((int) v.getTag());
        switch (v.getId()) {
            case R.id.pingLun://评论
                Intent intent = new Intent(activity, VideoDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", dataBean.getVid());
                // The current follow flag goes to the details screen along with the video id.
                bundle.putInt("IsFollow", dataBean.getIsFollow());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case R.id.head_iv://头像
                Intent intent1 = new Intent(activity, PersonHomePageActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("uid", dataBean.getUid());
                intent1.putExtras(bundle1);
                activity.startActivity(intent1);
                break;
            // Expects the view to carry the row position as its plain tag and the follow icon
            // under the key R.id.attention. With IsFollow 1 a confirm dialog opens. With any other
            // value a follow request is sent at once.
            case R.id.attention:
                // The action runs only when goToLigIn returns false.
                if(!LoginUtils.goToLigIn((FragmentActivity)activity)){
                    if (dataBean.getIsFollow() == 1) {
                        showDialog(dataBean.getUid(), (ImageView) v.getTag(R.id.attention), (int) v.getTag());
                    } else {
                        imagesFollow(dataBean.getUid(), (ImageView) v.getTag(R.id.attention), (int) v.getTag());
                    }
                }
                break;
            case R.id.support://点赞
                if(!LoginUtils.goToLigIn((FragmentActivity)activity)){
                    videoZan(dataBean.getVid(), (RadioButton) v);
                }
                break;
            case R.id.share//分享
                    :
                    if(!LoginUtils.goToLigIn((FragmentActivity)activity)){
                        // The link is built as in the photo adapter: share URL, then the literal
                        // "uid", then the stored uid.
                        ShareUtils.share(dataBean.getCoverUrl(), dataBean.getVideo_share() + "uid" + SPUtils.getString(activity, "uid", ""), dataBean.getTitle(), activity);
                    }
                    break;
        }
    }

    /**
     * The negative button has no listener, so it only closes the dialog. The positive button sends
     * the unfollow request with the captured arguments.
     */
    private void showDialog(final String cancelFollow, final ImageView like, final int position) {
        new CircleDialog.Builder((FragmentActivity) activity)
                .setTitle("取消关注")
                .setText("提示框")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelFollow(cancelFollow, like, position);
                    }
                })
                .show();

    }

    /**
     * Sends the current uid, token and target uid. On state "1" the icon becomes xihuan_wb1 and
     * the bean's flag is set to 0. Errors are only logged.
     */
    private void cancelFollow(String images_uid, final ImageView bt, final int position) {
        String url = "https://api.app.example/Home/Media/images_cancelFollow";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(activity, "uid", ""))
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("images_uid", images_uid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");
                    if (state.equals("1")) {
                        bt.setImageResource(R.mipmap.xihuan_wb1);
                        setAttention(position, 0);
                    }
                    // The server message is shown whatever the state, once the JSON has parsed.
                    setToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirror of cancelFollow. On state "1" the icon becomes xihuan_wb2 and the flag is set to 1.
     */
    private void imagesFollow(String images_uid, final ImageView bt, final int position) {
        String url = "https://api.app.example/Home/Media/images_follow";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(activity, "uid", ""))
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("images_uid", images_uid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i(TAG, response);
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");
                    if (state.equals("1")) {
                        bt.setImageResource(R.mipmap.xihuan_wb2);
                        setAttention(position, 1);
                    }
                    setToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Like request. The bean is captured through the button's tag at click time, and the new count
     * is read from the button's text.
     */
    private void videoZan(String vid, final RadioButton rb) {
        final VideoBean.DataBean zanBean = getDataList().get((int) rb.getTag());
        String url = "https://api.app.example/index.php/Home/Media/videoZan2";
        OkHttpUtils.post().url(url)
                .addParams("vid", vid)
                .addParams("uid", SPUtils.getString(activity, "uid", ""))
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    // A failure gives the user no feedback, and the count stays as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String info = jsonObject.getString("msg");
                            // On success both the button and the bean get the count plus one. For
                            // example, "12" becomes "13".
                            if (state.equals("1")) {
                                int zan = Integer.parseInt(rb.getText().toString());
                                rb.setText("" + (zan + 1));
                                zanBean.setZan("" + (zan + 1));
                            }
                            setToast(info);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
