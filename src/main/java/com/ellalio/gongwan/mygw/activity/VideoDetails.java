/*
 * Shows one video's detail screen: a header with the player, author info and like, follow and
 * share controls, above a paged list of comments, each with its nested replies. requestData
 * fetches the video details, adds the header once, then calls videoGetPingLun, which appends pages
 * of comments to the DataAdapter. The fields parentId, plUid and replyStatus hold the current
 * reply target. List clicks and reply-line clicks set them, and send and video_add_reply read
 * them, then reset them after a successful reply. Pull-to-refresh, load-more, follow, like, report
 * and comment all call server endpoints through OkHttpUtils and update the views in their
 * callbacks.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.VideoDetailsBean;
import com.ellalio.gongwan.mygw.bean.VideoGetPingLunBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频列表详情
 */

public class VideoDetails extends AppCompatActivity {
    /**
     * Video id read from the launching Intent; it is sent with every video, comment, like and
     * report request.
     */
    private String vid;
    /**
     * Follow flag: 1 means followed, anything else means not followed. addHead reads it to pick
     * the icon and which follow call to make; cancelFollow and imagesFollow flip it after the
     * server confirms.
     */
    private int IsFollow;
    /**
     * 举报
     */
    private ImageButton inform;
    private ImageButton imgbtn_back;
    private TextView txt_title;
    /**
     * Comment page number sent to videoGetPingLun. requestData resets it to 1, load-more
     * increments it, and it is stepped back after a failed or rejected page.
     */
    private int p = 1;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private EditText pingLun;
    private InputMethodManager imm;
    /**
     * 评论
     */
    private LinearLayout ll_comment;
    /**
     * Reused by onBindItemHolder for each reply line; it is rebuilt for every reply before being
     * set on that line's TextView.
     */
    private SpannableStringBuilder builder;
    public String
            TAG = "VideoDetails";
    private VideoDetailsBean bean;
    /**
     * Reply target: parentId "0" makes send post a top-level comment, while any other value routes
     * to video_add_reply with plUid and replyStatus.
     */
    private String parentId = "0",
            plUid = "0",
            replyStatus = "0";
    /**
     * Passed to refreshComplete after each request to end the refresh or load-more indicator.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Upper bound on mCurrentCounter for load-more; once the counter exceeds 10, load-more marks
     * the list as finished instead of fetching.
     */
    private static final int TOTAL_COUNTER = 10;

    /**
     * Reset to 0 on every refresh and compared against TOTAL_COUNTER in the load-more listener.
     */
    private static int mCurrentCounter = 0;

    /**
     * Requires the launching Intent to carry extras: getExtras() supplies "vid" and "IsFollow",
     * and a missing "IsFollow" reads as 0 (not followed). The view setup and first load happen in
     * initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        vid = this.getIntent().getExtras().getString("vid");
        Log.i(TAG, "vvid: " + vid);

        IsFollow = this.getIntent().getExtras().getInt("IsFollow");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();

    }

    /**
     * Binds the views and wraps DataAdapter in an LRecyclerViewAdapter so a header can sit above
     * the comments. Registers the item, refresh, load-more, report and input listeners, then
     * triggers the first refresh.
     */
    private void initView() {

        inform = (ImageButton) findViewById(R.id.inform);
        inform.setVisibility(View.VISIBLE);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("视频详情");
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        pingLun = (EditText) findViewById(R.id.pingLun);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        mDataAdapter = new VideoDetails.DataAdapter(VideoDetails.this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A staggered grid with a single span lays the comments out as one vertical column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(manager);

        // Tapping a top-level comment makes it the reply target and opens the keyboard on the
        // input, with a hint naming its author.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Log.i(TAG, position + "position");
                // Positions here index the wrapped data list; the row is used to set the reply
                // target fields.
                VideoGetPingLunBean.DataBean dataBean = mDataAdapter.getDataList().get(position);
                parentId = dataBean.getPlId();
                plUid = dataBean.getUid();
                replyStatus = "0";
                pingLun.requestFocus();
                pingLun.setFocusable(true);
                pingLun.setHint("回复" + dataBean.getUidRow().getNickname());
                imm.showSoftInput(pingLun, 2);



            }
        });


        // Full reload: clears the adapter and calls requestData, which resets p to 1 and fetches
        // the details and then the first comment page.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });


        // Fetches the next page while mCurrentCounter is at most TOTAL_COUNTER. Otherwise the
        // footer shows the all-loaded hint.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if(mCurrentCounter <=TOTAL_COUNTER){
                    p++;
                    videoGetPingLun();

                }else{
                    mRecyclerView.setNoMore(true);
                }
            }
        });


        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts the first load through the refresh listener above, so the opening load and a
        // pull-to-refresh share one path.
        mRecyclerView.refresh();


        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        inform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report sheet only opens when LoginUtils.goToLigIn returns false.
                if (!LoginUtils.goToLigIn(VideoDetails.this)) {
                    // The report category sent is the chosen option's index plus one: "色情" sends
                    // "1" and "其他" sends "7".
                    new AlertView("举报", null, "取消", null,
                            new String[]{"色情", "暴力", "侵权", "广告", "言语粗俗", "反政党", "其他"},
                            VideoDetails.this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // A position of -1 is ignored, so no report is sent for it.
                            if (position != -1) {
                                videoReport(vid, "" + (position + 1));
                            }
                        }
                    }).show();

                }
            }
        });


        // Tapping the input switches back to a top-level comment by clearing the reply target set
        // by an earlier list or reply tap.
        pingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pingLun.setHint("评论内容");
                parentId = "0";
                replyStatus = "0";
            }
        });


    }

    /**
     * 取消关注
     */
    private void cancelFollow(String images_uid,final ImageView bt ) {

        // Unfollows the video's author. When state is "1", the icon switches to the not-followed
        // image and IsFollow becomes 0, so the next tap calls imagesFollow. The server's msg is
        // toasted whatever the state; network errors are ignored.
        String url = "https://media-api.example/Home/Media/images_cancelFollow";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("images_uid", images_uid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String state = jsonObject.getString("state");
                                String msg = jsonObject.getString("msg");
                                if (state.equals("1")) {
                                    bt.setImageResource(R.mipmap.xihuan_wb1);
                                    IsFollow = 0;
                                }
                                Toast.makeText(VideoDetails.this, msg, Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                });


    }

    /**
     * Fetches the video details. The header is only added while addhead is true, so reloads after
     * commenting refresh only the comment list.
     */
    private void requestData() {
        // A reload always restarts paging at page 1, so the comment request that follows fetches
        // the first page.
        p = 1;
        String url = "https://media-api.example/Home/Media/videoView2";

        OkHttpUtils
                .post()
                .url(url)
                .addParams("vid", vid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Ends the refresh indicator on network failure; in this case no comment
                        // request is made.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        Toast.makeText(VideoDetails.this, "网络不给力啊，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.i(TAG, "VideoDetailsBean: " + response);

                        // When state is 1, the header is built from this response; the comments
                        // are fetched in both branches, so they still load if the details are
                        // rejected.
                        VideoDetailsBean bean = new Gson().fromJson(response, VideoDetailsBean.class);
                        if (bean.getState() == 1) {
                            if (addhead) {
                                addHead(response);
                            }
                            videoGetPingLun();
                        } else {
                            videoGetPingLun();

                        }


                    }

                });
    }


    /**
     * Releases every JCVideoPlayer before the activity goes away, so playback does not continue
     * after leaving the screen.
     */
    @Override
    protected void onDestroy() {
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }


    /**
     * Loads comment page p and appends it to the adapter; it never clears the list, so callers
     * clear first when they want a fresh list.
     */
    private void videoGetPingLun() {


        String url = "https://media-api.example/index.php/Home/Media/videoGetPingLun2";
        OkHttpUtils
                .get()
                .url(url)
                .addParams("vid", vid)
                .addParams("p", p + "")


                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Undoes the page increment from load-more, so the next load-more asks for
                        // the same page again: p goes 2 to 1 on failure, and the retry requests 2.
                        if (p > 1) {
                            p--;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        Toast.makeText(VideoDetails.this, "网络不给力啊，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        VideoGetPingLunBean videoGetPingLunBean = new Gson().fromJson(response, VideoGetPingLunBean.class);
                        // A state of 1 or -1 is treated as a valid page and appended.
                        if (videoGetPingLunBean.getState() == 1 || videoGetPingLunBean.getState() == -1) {
                            List<VideoGetPingLunBean.DataBean> data = videoGetPingLunBean.getData();
                            mDataAdapter.addAll(data);
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            // A null or empty page marks the list as finished, so the footer shows
                            // the all-loaded hint.
                            if (data == null || data.isEmpty()) {
                                mRecyclerView.setNoMore(true);
                            }
                        } else {
                            // Any other state rolls back the page number as the error path does.
                            if (p > 1) {
                                p--;
                            }
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }


                    }
                });


    }

    /**
     * Binds one comment row: avatar, nickname, text and time, plus a nested line per reply. Its
     * click handlers write the activity's reply-target fields.
     */
    class DataAdapter extends ListBaseAdapter<VideoGetPingLunBean.DataBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        /**
         * Inflated by ListBaseAdapter for each comment row.
         */
        @Override
        public int getLayoutId() {

            return R.layout.video_details_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final VideoGetPingLunBean.DataBean dataBean = mDataList.get(position);
            //头像
            CircleImageView iv = (CircleImageView) holder.getView(R.id.iv);

            // The avatar path from the comment author's record is appended to the server base
            // address before Picasso loads it.
            Picasso.with(VideoDetails.this)
                    .load("http://media-api.example/" + dataBean.getUidRow().getUImg())
                    .into(iv);

            //昵称
            TextView nickname = (TextView) holder.getView(R.id.nickname);
            nickname.setText(dataBean.getUidRow().getNickname());


            //评论内容
            TextView content = (TextView) holder.getView(R.id.content);
            content.setText(dataBean.getContent());
            //添加时间
            TextView addTime = (TextView) holder.getView(R.id.addTime);

            // addTime is passed as returned by the server and formatted by DateUtils.timedate.
            addTime.setText(DateUtils.timedate(dataBean.getAddTime()));

            //带回复的数据列表
            LinearLayout reply = (LinearLayout) holder.getView(R.id.reply);
            // Rows are recycled, so the reply lines from the previous binding must be removed
            // before adding this comment's replies, or they would pile up.
            reply.removeAllViews();


            // Each entry becomes one TextView.
            List<VideoGetPingLunBean.DataBean.ParentCommentBean> parentComment = dataBean.getParentComment();
            for (int i = 0; i < parentComment.size(); i++) {
                final VideoGetPingLunBean.DataBean.ParentCommentBean parentCommentBean = parentComment.get(i);


                // tvSize is 10, and setTextSize with a single float argument takes scaled pixels.
                TextView tv = new TextView(VideoDetails.this);
                tv.setTextSize(tvSize);
                // The line is added before its layout params are read below, because addView
                // assigns the LinearLayout params that getLayoutParams then returns.
                reply.addView(tv);

                // replyStatus "0" renders "nick：content"; any other value renders "nick 回复
                // replyNick：content".
                if (parentCommentBean.getReplyStatus().equals("0")) {
                    tv.setText(parentCommentBean.getParentUid().getNickname() + "：" + parentCommentBean.getContent());
                    builder = new SpannableStringBuilder(tv.getText().toString());
                    // (nickname + 1).length() is the nickname length plus one. For "Ann" it is 4,
                    // so the highlight covers "Ann：" and the rest stays black.
                    builder.setSpan(blueSpan, 0, (parentCommentBean.getParentUid().getNickname() + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(blackSpan, (parentCommentBean.getParentUid().getNickname() + 1).length(), (parentCommentBean.getParentUid().getNickname() + "：" + parentCommentBean.getContent()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {

                    // For nick "Ann", replyNick "Bo" and content "hi", the text is "Ann 回复 Bo：hi"
                    // (12 chars). Highlight spans cover 0–4 and 7–10, and black spans cover 3–7
                    // and 10–12. The 4 added to the nick length is the width of " 回复 ".
                    tv.setText(parentCommentBean.getParentUid().getNickname() + " 回复 " + parentCommentBean.getReplyUid().getNickname() + "：" + parentCommentBean.getContent());
                    builder = new SpannableStringBuilder(tv.getText().toString());
                    String tvRely1 = parentCommentBean.getParentUid().getNickname() + " 回复 " + parentCommentBean.getReplyUid().getNickname() + "：" + parentCommentBean.getContent();
                    String nickName = parentCommentBean.getParentUid().getNickname();
                    String replyNickName = parentCommentBean.getReplyUid().getNickname();

                    ForegroundColorSpan blueSpanc = new ForegroundColorSpan(Color.parseColor("#EC5353"));
                    ForegroundColorSpan blackSpanc = new ForegroundColorSpan(Color.BLACK);
                    builder.setSpan(blueSpan, 0, (nickName + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(blackSpanc, (nickName).length(), nickName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(blueSpanc, nickName.length() + 4, nickName.length() + 4 + replyNickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(blackSpan, nickName.length() + 4 + replyNickName.length() + 1, tvRely1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Sets the gap above each reply line to `top` pixels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                layoutParams.topMargin = top;

                // Replaces the plain text set above with the coloured version.
                tv.setText(builder);

                // Only when the top-level comment's replyStatus is "0" does tapping a reply line
                // make it the target. parentId stays the top-level comment's plId, plUid becomes
                // the reply's uid, and replyStatus becomes "1".
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBean.getReplyStatus().equals("0")) {
                            parentId = dataBean.getPlId();
                            plUid = parentCommentBean.getUid();
                            replyStatus = "1";
                            pingLun.setHint("回复" + parentCommentBean.getParentUid().getNickname());
                            imm.showSoftInput(pingLun, 2);

                        }
                    }
                });

            }


            // Tapping the avatar opens PersonHomePageActivity, passing the comment author's uid
            // under "uid".
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", dataBean.getUid());
                    Intent intent = new Intent(VideoDetails.this, PersonHomePageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });


        }

    }

    /**
     * Takes a View so it can act as a click handler. Posts the input text either as a top-level
     * comment or, when parentId is not "0", as a reply through video_add_reply.
     */
    public void send(View view) {


        // Nothing is sent unless LoginUtils.goToLigIn returns false, and empty input only shows a
        // prompt.
        if (!LoginUtils.goToLigIn(this)) {
            if (TextUtils.isEmpty(pingLun.getText())) {
                Toast.makeText(this, "请输入评论内容", Toast.LENGTH_LONG).show();

            } else {
                // The keyboard is hidden before either request is sent.
                imm.hideSoftInputFromWindow(pingLun.getWindowToken(), 0);
                String url = "https://media-api.example/Home/Media/videoAddPingLun2";
                // "0" is the top-level marker set by the input click and reset after a successful
                // reply.
                if (!parentId.equals("0")) {
                    video_add_reply();

                } else {

                    OkHttpUtils
                            .post()
                            .url(url)
                            .addParams("vid", vid)
                            .addParams("content", pingLun.getText().toString())
                            .addParams("uid", SPUtils.getString(this, "uid", ""))
                            .addParams("token", SPUtils.getString(this, "userToken", ""))
                            .build()
                            .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                                @Override
                                public String parseNetworkResponse(Response response, int id) throws Exception {
                                    return response.body().string();
                                }

                                @Override
                                public void onError(okhttp3.Call call, Exception e, int id) {
                                    Log.i(TAG, e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.i(TAG, "response" + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // On success, clears the list and calls requestData, which
                                        // reloads from page 1; the header is not added again.
                                        if (jsonObject.getString("state").equals("1")) {
                                            mDataAdapter.clear();
                                            mDataAdapter.notifyDataSetChanged();
                                            requestData();

                                        }
                                        Toast.makeText(VideoDetails.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                        // The input is cleared after any parseable response,
                                        // including a rejected one.
                                        pingLun.setText("");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                }
            }
        }
    }

    /**
     * 视频点赞
     */
    private void videoZan(String vid, final RadioButton bt) {

        // Likes the video. On state "1", the number shown on the like button goes up by one ("12"
        // becomes "13") rather than refetching the count. The server msg is always toasted.
        Log.d(TAG, "videoZan");


        String url = "https://media-api.example/index.php/Home/Media/videoZan2";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("vid", vid)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))


                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.d(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "response" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String info = jsonObject.getString("msg");
                            if (state.equals("1")) {
                                int zan = Integer.parseInt(bt.getText().toString()) + 1;

                                bt.setText(zan + "");
                            }

                            Toast.makeText(VideoDetails.this, info, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * 添加关注
     */
    private void imagesFollow(String images_uid, final ImageView bt) {

        // Follows the video's author. On state "1", the icon switches to the followed image and
        // IsFollow becomes 1, so the next tap calls cancelFollow. Network errors are only logged.
        String url = "https://media-api.example/Home/Media/images_follow";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("images_uid", images_uid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                        Log.i("onResponse", "CCC" + e.getMessage());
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

                                IsFollow = 1;
                            }
                            Toast.makeText(VideoDetails.this, msg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 举报
     */
    private void videoReport(final String vid, final String rcId) {

        // Sends the video id and the category index chosen in the report sheet, then toasts the
        // server's msg.
        String url = "https://media-api.example/index.php/Home/Media/video_report";


        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("vid", vid)
                .addParams("rcId", rcId)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The state value is read but not used; if it is missing or not an
                            // int, the JSONException path skips the toast.
                            object.getInt("state");
                            Toast.makeText(VideoDetails.this, object.getString("msg"), Toast.LENGTH_LONG).show();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /*
     * 视频回复评论
     * 参数 vid, content, uid, token, parentId, plUid, replyStatus
     */
    private void video_add_reply() {
        // Posts the input text as a reply using the current parentId, plUid and replyStatus.
        Log.i(TAG, parentId + "parentId");
        Log.i(TAG, plUid + "plUid");
        String url = "https://media-api.example/index.php/Home/Media/videoAddReply";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("vid", vid)
                .addParams("content", pingLun.getText().toString())
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("parentId", parentId)
                .addParams("plUid", plUid)
                .addParams("replyStatus", replyStatus)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.i(TAG, e.getMessage() + "video_add_reply");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "response" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success, switches the input back to top-level mode, clears the
                            // list and reloads. The input text is cleared after any parseable
                            // response.
                            if (jsonObject.getString("state").equals("1")) {
                                pingLun.setHint("评论内容");
                                parentId = "0";
                                replyStatus = "0";
                                mDataAdapter.clear();
                                requestData();


                            }
                            Toast.makeText(VideoDetails.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            pingLun.setText("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Text size for reply lines, in scaled pixels.
     */
    private float tvSize = 10;
    /**
     * Top margin in pixels above each reply line.
     */
    private int top = 10;

    /**
     * 头部内容
     * 主要包含视频播放和视频属性
     */
    private void addHead(String response) {
        // Builds the list header from the details response and adds it to the
        // LRecyclerViewAdapter. requestData calls it only while addhead is true.
        Log.i(TAG, "addHead");
        // Cleared first so later requestData calls, made after commenting, never add a second
        // header.
        addhead = false;
        final VideoDetailsBean bean = new Gson().fromJson(response, VideoDetailsBean.class);
        final View view = View.inflate(this, R.layout.playmate_frament_item_video, null);
        CircleImageView iv = (CircleImageView) view.findViewById(R.id.iv);
        TextView nickname = (TextView) view.findViewById(R.id.nickname);
        final ImageView iv_like = (ImageView) view.findViewById(R.id.iv_like);


        TextView addTime = (TextView) view.findViewById(R.id.addTime);

        TextView title = (TextView) view.findViewById(R.id.title);
        JCVideoPlayerStandard videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
        final RadioButton support = (RadioButton) view.findViewById(R.id.support);
        RadioButton pingLun = (RadioButton) view.findViewById(R.id.pingLun);
        RadioButton share = (RadioButton) view.findViewById(R.id.share);




        Button attention = (Button) view.findViewById(R.id.attention);
        nickname.setText(StringUtils.isNull(bean.getValue().getUidRow().getNickname()));

        title.setText(StringUtils.isNull(bean.getValue().getTitle()));
        Log.i(TAG, "addHead: " + bean.getValue().getUidRow().getNickname());
        // The follow icon reflects IsFollow, while the button label is the same in both states.
        if (IsFollow == 1) {
            iv_like.setImageResource(R.mipmap.xihuan_wb2);
            attention.setText("喜欢");
        } else {

            iv_like.setImageResource(R.mipmap.xihuan_wb1);
            attention.setText("喜欢");
        }
        // The like and comment counts are shown as the server's strings; videoZan later parses the
        // like count as an integer.
        support.setText(bean.getValue().getZan());
        pingLun.setText(bean.getValue().getPinglunNumber());

        // Whether to follow or unfollow is decided at click time from IsFollow, which the follow
        // callbacks update. Nothing is sent unless LoginUtils.goToLigIn returns false.
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LoginUtils.goToLigIn(VideoDetails.this)) {
                    if (IsFollow == 1) {
                        cancelFollow(bean.getValue().getUid(), iv_like);
                    } else {
                        imagesFollow(bean.getValue().getUid(), iv_like);
                    }
                }
            }
        });
        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.goToLigIn(VideoDetails.this)) {
                    ShareUtils.share(bean.getValue().getCoverUrl(), bean.getValue().getVideo_share(), bean.getValue().getTitle(), VideoDetails.this);
                }
            }
        });

        //点赞
        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LoginUtils.goToLigIn(VideoDetails.this)) {


                    // Likes the activity's vid and lets videoZan bump the count shown on this
                    // button.
                    videoZan(vid, support);
                }
            }
        });


        Picasso.with(this)
                .load("http://media-api.example/" + bean.getValue().getUidRow().getUImg())
                .into(iv);


        addTime.setText(DateUtils.timedate(bean.getValue().getAddTime()));
        // Hides the player's battery and time bar, back button and clarity control, and gives the
        // video area and thumbnail a grey background.
        videoplayer.batteryTimeLayout.setVisibility(View.GONE);
        videoplayer.textureViewContainer.setBackgroundColor(Color.parseColor("#E8E8E8"));
        videoplayer.thumbImageView.setBackgroundColor(Color.parseColor("#E8E8E8"));
        //移除播放器四周部分图标
        videoplayer.batteryTimeLayout.removeAllViews();
        //隐藏返回和清晰度按钮
        videoplayer.backButton.setVisibility(View.GONE);
        videoplayer.clarity.setVisibility(View.GONE);

        // Loads the video URL into the player, with the cover image shown as its thumbnail.
        videoplayer.setUp(
                bean.getValue().getVideoUrl(), 1
        );
        Picasso.with(this)
                .load(bean.getValue().getCoverUrl())
                .into(videoplayer.thumbImageView);


        // The header sits above the comment rows, so the comment positions seen by the list's item
        // listener are separate from it.
        mLRecyclerViewAdapter.addHeaderView(view);

    }

    /**
     * True until addHead runs once.
     */
    private boolean addhead = true;
    //动态设置文本不同颜色
    private ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#EC5353"));
    /**
     * These two spans are shared by every reply line: one marks nicknames with the highlight
     * colour and the other keeps the rest black. The reply-to-reply format creates its own second
     * pair for the middle part.
     */
    private ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);


}
