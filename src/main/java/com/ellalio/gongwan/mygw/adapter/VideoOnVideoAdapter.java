/*
 * Shows a list of uploaded videos, one row per entry, each with a player, the author's avatar and
 * name, upload time, like and comment counts and a status label. When a row is bound, its buttons
 * get this adapter as their click listener and the row position as their view tag, and onClick
 * reads that tag back to find the entry. A comment tap opens the detail screen. A delete or like
 * tap sends a form POST with the stored uid and token, and a share tap passes the cover, link and
 * title to ShareUtils. A successful delete removes the entry from the list, and a successful like
 * raises the count shown on the button.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.activity.VideoOnActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.VideoOnBeanV;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoOnVideoAdapter extends ListBaseAdapter<VideoOnBeanV.DataBean> implements View.OnClickListener {
    private VideoOnActivity mContext;

    /**
     * The context is cast to VideoOnActivity, so building this adapter from any other kind of
     * context throws ClassCastException.
     */
    public VideoOnVideoAdapter(Context context) {
        super(context);
        mContext = (VideoOnActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_frament_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Rows are recycled, so every view below is set again on each bind rather than only when
        // the row is first created.
        VideoOnBeanV.DataBean dataBean = mDataList.get(position);
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.head_iv);
        TextView nickName = (TextView) holder.getView(R.id.nickname);
        TextView addTime = (TextView) holder.getView(R.id.addTime);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView state = (TextView) holder.getView(R.id.state);
        ImageButton delete = (ImageButton) holder.getView(R.id.delete);
        JCVideoPlayerStandard videoPlayer = (JCVideoPlayerStandard) holder.getView(R.id.videoplayer);
        RadioButton support = (RadioButton) holder.getView(R.id.support);
        RadioButton pingLun = (RadioButton) holder.getView(R.id.pingLun);
        RadioButton share = (RadioButton) holder.getView(R.id.share);
        RelativeLayout guanzhu = (RelativeLayout) holder.getView(R.id.guanzhu);
        // The follow area is hidden on every row, and the player's batteryTimeLayout, backButton
        // and clarity views are hidden too, so the embedded player shows only its playback
        // controls.
        guanzhu.setVisibility(View.GONE);
        videoPlayer.batteryTimeLayout.setVisibility(View.GONE);
        // The video surface and the thumbnail both get a light grey background, which fills the
        // area until the cover image arrives.
        videoPlayer.textureViewContainer.setBackgroundColor(Color.parseColor("#E8E8E8"));
        videoPlayer.thumbImageView.setBackgroundColor(Color.parseColor("#E8E8E8"));
        videoPlayer.batteryTimeLayout.removeAllViews();
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.clarity.setVisibility(View.GONE);

        Glide.with(videoPlayer.thumbImageView.getContext())
                .load(dataBean.getCoverUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)           //不使用磁盘缓存
                .skipMemoryCache(true)                  //不使用内存缓存
                .placeholder(R.mipmap.dw_bg)
                .into(videoPlayer.thumbImageView);
        // The avatar path is passed through StringUtils.isNull and appended to the server base
        // path, and the placeholder shows until Picasso finishes loading.
        Picasso.with(circleImageView.getContext()).load("http://api.example/" + StringUtils.isNull(dataBean.getUidRow().getUImg())).placeholder(R.mipmap.dw_bg).into(circleImageView);
        title.setText(dataBean.getTitle());
        nickName.setText(dataBean.getUidRow().getNickname());
        addTime.setText(DateUtils.timedate(dataBean.getAddTime()));
        // The like count is stored as the button's text, and videoZan later parses that same text
        // to increase it.
        support.setText(dataBean.getZan());
        pingLun.setText(dataBean.getPinglunNumber());

        // Status decides the label, the delete button and the player source. "-1" shows a
        // waiting-for-transcoding label, "-2" a transcoding label, "1" hides the label and shows
        // delete, and "2" shows an access-forbidden label and gives the player an empty URL. Any
        // other status matches no case, so the label and the delete button keep whatever
        // visibility the recycled row had before.
        switch (dataBean.getStatus()) {
            case "-1":

                state.setText("等待转码");
                state.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                videoPlayer.setUp(dataBean.getVideoUrl(), 1);
                break;
            case "-2":

                state.setText("正在转码");
                state.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                videoPlayer.setUp(dataBean.getVideoUrl(), 1);
                break;
            case "1":

                delete.setVisibility(View.VISIBLE);
                state.setVisibility(View.GONE);
                videoPlayer.setUp(dataBean.getVideoUrl(), 1);
                break;
            case "2":

                state.setText("禁止访问");
                state.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                videoPlayer.setUp("", 1);
                break;
        }

        // Each clickable view gets the bind-time position as its tag, because onClick casts that
        // tag back to Integer to find the entry.
        support.setOnClickListener(this);
        support.setTag(position);
        pingLun.setOnClickListener(this);
        pingLun.setTag(position);
        circleImageView.setOnClickListener(this);
        circleImageView.setTag(position);
        delete.setOnClickListener(this);
        delete.setTag(position);
        share.setOnClickListener(this);
        share.setTag(position);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = null;
        // The tag is the position set in onBindItemHolder; it is used both to fetch the entry and
        // as the index passed to videoDelete.
        VideoOnBeanV.DataBean dataBean = getDataList().get((Integer) v.getTag());
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.pingLun:
                intent = new Intent(mContext, VideoDetails.class);
                bundle.putString("vid", dataBean.getVid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.delete:
                videoDelete(dataBean.getVid(), position);
                break;
            case R.id.support:
                videoZan(dataBean.getVid(), (RadioButton) v);
                break;
            case R.id.share:
                // The share link is the entry's video_share value followed by "uid" and the stored
                // uid. For example, a share value "S" and uid "42" give "Suid42", and with no
                // stored uid the link is "Suid".
                ShareUtils.share(dataBean.getCoverUrl(), dataBean.getVideo_share() + "uid" + SPUtils.getString(null, "uid", ""), dataBean.getTitle(), mContext);
                break;
        }
    }

    /**
     * Sends the stored uid and token together with vid. A network error, or a reply whose state is
     * not 1, shows the delete-failed toast.
     */
    private void videoDelete(final String vid, final int position) {

        String url = "https://api.example/index.php/Home/User/videoDelete";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(null, "uid", ""))
                .addParams("token", SPUtils.getString(null, "userToken", ""))
                .addParams("vid", vid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(okhttp3.Response response, int id) throws Exception {

                        // Reads the whole response body as one string, which onResponse then
                        // parses as a JSON object.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);


                            // Here "state" is read as an int, so a missing or non-numeric field
                            // throws JSONException; that exception is only logged and no toast
                            // appears.
                            if (jsonObject.getInt("state") == 1) {
                                setToast("删除成功");
                                // The entry is found again by vid rather than by the tapped
                                // position, so the matching entry is removed even if the list
                                // changed between the tap and the reply. Only the first match is
                                // removed.
                                for (int i = 0; i < getDataList().size(); i++) {
                                    if (vid.equals(getDataList().get(i).getVid())) {
                                        remove(i);
                                        break;
                                    }
                                }
                                // Refreshes all rows, which also rebinds the position tags of the
                                // rows that followed the removed one.
                                notifyDataSetChanged();
                            } else {

                                setToast("删除失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                });
    }

    //视频点赞
    private void videoZan(String vid, final RadioButton support) {
        // Like request with the same uid and token parameters as the delete request.
        String url = "https://api.example/index.php/Home/Media/videoZan2";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("vid", vid)
                .addParams("uid", SPUtils.getString(null, "uid", ""))
                .addParams("token", SPUtils.getString(null, "userToken", ""))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {

                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("点赞失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            // Here "state" is compared as a string, so only the exact value "1"
                            // counts as success.
                            if ("1".equals(state)) {
                                // Raises the shown count in place, so the text "12" becomes "13".
                                // The entry in the data list keeps its old zan value, so rebinding
                                // this row shows the earlier count again.
                                int zan = Integer.parseInt(support.getText().toString());
                                support.setText(zan + 1 + "");
                            }
                            // The server's msg is shown on both success and failure. If msg is
                            // absent, getString throws and no toast is shown.
                            setToast(msg);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
