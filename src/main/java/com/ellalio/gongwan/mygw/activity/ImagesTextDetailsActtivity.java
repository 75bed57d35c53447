/*
 * Shows one image post's detail and its threaded comments, and lets a logged-in user comment,
 * reply, like, follow or unfollow the author, share, and report the post. Start-up reads the post
 * id and builds the views, then triggers a refresh that fetches the comment list. The first
 * successful comment fetch also fetches the post detail, which becomes a list header built once.
 * Tapping a comment or sub-reply records the target in parentId, plUid and replyStatus, and the
 * send button reads those fields to choose between a new top-level comment and a reply. Each
 * successful comment or reply clears the list and reloads it from the server.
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
import com.bigkoo.alertview.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.ImagesCommentBean;
import com.ellalio.gongwan.mygw.bean.ImgDetailBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single activity that also handles clicks for the back, share, send and comment-box views through
 * one switch on view id.
 */
public class ImagesTextDetailsActtivity extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_COUNT = 30;    //每次请求条目的个数
    /**
     * Static, so the value is shared by every instance of this activity; the refresh listener
     * resets it to 0 and the load-more listener reads it.
     */
    private static int mCurrentCounter = 0;         //已加载的数据数量
    private static final int TOTAL_COUNTER = 10;    //模拟一个数据总长度
    private ImageButton imgbtn_back, imgbtn_share, inform;    //返回键,分享按钮 举报按钮
    private EditText pingLun;  //评论框
    private Button send;   //评论发送按钮
    private InputMethodManager imm;   //输入法管理器
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Set to the runtime class name in onCreate and used as the log tag for most log lines here.
     */
    private String TAG;
    /**
     * "0" means the next send posts a new top-level comment; any other value is the plId of the
     * comment being replied to and routes sending to images_reply.
     */
    private String parentId = "0";  //顶级评论的Id
    private SpannableStringBuilder builder;//传入SepannableStirng中，对象
    /**
     * Sent as replyStatus with a reply: tapping a top-level comment sets "0", tapping a sub-reply
     * sets "1".
     */
    private String replyStatus = "0";//回复的类型 0 普通回复 1 回复回复块
    private float tvSize = 10;//textView的字体的大小
    private int top = 10; //textView上面的距离
    private String iid, iid1;   //图片的ID
    private TextView txt_title;
    /**
     * Guards requestData so the post-detail header is requested only once; it is cleared before
     * that request and set back to true if the request fails, so a later refresh retries.
     */
    private boolean addhead = true;   //用于标记是否添加头部      true 添加   false  不添加
    private ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#EC5353")); //spannableString 中的颜色设置
    private ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK); //spannableString 中的颜色设置
    /**
     * Uid of the user being replied to, sent as plUid with images_reply; taken from the tapped
     * comment or sub-reply.
     */
    private String plUid = "0"; //评论的上一级Uid
    /**
     * Post detail from the header request; the follow and unfollow callbacks update its follow
     * flag so the header's button toggles the right way on the next tap.
     */
    private ImgDetailBean.ValueBean valueBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getName();
        setContentView(R.layout.acttivity_images_text_details);
        // getExtras() must not be null here, so the starting intent has to carry an "iid" string
        // extra.
        iid1 = getIntent().getExtras().getString("iid");
        Log.i(TAG, "vvid: " + iid1);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();  //初始化控件
        initListView();  //初始化listView
        initClick();

    }

    private void initView() {
        inform = (ImageButton) findViewById(R.id.inform);
        inform.setVisibility(View.VISIBLE);
        inform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this)) {
                    // Report reasons shown as an action sheet; only when the login check passes,
                    // since goToLigIn returning true means the user was sent to log in.
                    new AlertView("上传图片", null, "取消", null,
                            new String[]{"色情", "暴力", "侵权", "广告", "言语粗俗", "反政党", "其他"},
                            ImagesTextDetailsActtivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        public void onItemClick(Object o, int position) {
                            // Position -1 is the cancel case, so nothing is sent; otherwise the
                            // report type is the one-based index, e.g. tapping the third reason
                            // (position 2) sends "3".
                            if (position != -1) {
                                imagesReport(position + 1 + "", iid1);
                            }
                        }
                    }).show();

                }
            }
        });
        txt_title = (TextView) findViewById(R.id.txt_title);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_share = (ImageButton) findViewById(R.id.imgbtn_share);
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        pingLun = (EditText) findViewById(R.id.pingLun);
        send = (Button) findViewById(R.id.send);
        txt_title.setText("图片详情");  //设置标题
    }

    //初始化listView
    private void initListView() {
        //设置adapter
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //为瀑布流布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh starts over: counter back to 0, adapter emptied, then the full comment
        // list is fetched again.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重置新，同时使得footerView为“加载中”。
                mCurrentCounter = 0;
                mDataAdapter.clear();

                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both branches mark the list as complete, so load-more never fetches; the full
                // comment list arrives in the single refresh request.
                if (mCurrentCounter <= TOTAL_COUNTER){
                    mRecyclerView.setNoMore(true);
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Runs the refresh listener above, which performs the first requestData call.
        mRecyclerView.refresh();  //刷新
    }

    private void initClick() {
        //点击事件设置
        imgbtn_back.setOnClickListener(this);
        imgbtn_share.setOnClickListener(this);
        send.setOnClickListener(this);
        pingLun.setOnClickListener(this);
        //adapter中item位置点击事件设置
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImagesCommentBean.DataBean dataBean = mDataAdapter.getDataList().get(position);
                parentId = dataBean.getPlId();
                plUid = dataBean.getUid();
                // "0" tells the server this is a reply to a top-level comment rather than to a
                // sub-reply.
                replyStatus = "0";
                pingLun.requestFocus();    //焦点获取
                pingLun.setFocusable(true);
                pingLun.setHint("回复" + dataBean.getUidRow().getNickname());
                imm.showSoftInput(pingLun, InputMethodManager.RESULT_SHOWN);
            }
        });
    }


    //点击事件的处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back:  //结束界面
                finish();
                break;
            case R.id.imgbtn_share:
                // The share button in the title bar only runs the login check; the actual share
                // action lives on the header's share button.
                LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this);
                break;
            case R.id.pingLun:    //点击评论框
                // Tapping the input box directly resets the target to a new top-level comment,
                // undoing any reply target chosen earlier.
                pingLun.setHint("评论内容");
                parentId = "0";
                break;
            case R.id.send:  //评论输入的输入框发送
                // An empty box does nothing, so no empty comment or reply is ever sent.
                if (TextUtils.isEmpty(pingLun.getText())) {
                    return;
                }
                imm.hideSoftInputFromWindow(pingLun.getWindowToken(), 0);    //强制隐藏输入法键盘;
                // parentId "0" posts a top-level comment and clears the box right away; otherwise
                // images_reply sends the reply and clears the box only when the server answers.
                if (parentId.equals("0")) {
                    imagesComment(pingLun.getText().toString());
                    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pingLun.getWindowToken(), 0);
                    pingLun.setText("");

                } else {
                    images_reply();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //返回请求的点击事件
    @Override
    public void onBackPressed() {
        // Returns result code 2 with an empty intent so the calling screen can tell the user
        // backed out of this page.
        setResult(2, new Intent());    //设置回传信息，返回到上个activity
        super.onBackPressed();
    }


    //listView中 item的布局
    class DataAdapter extends ListBaseAdapter<ImagesCommentBean.DataBean> {


        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.video_details_item;
        }

        //设置item的数据
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            //取得holder中的控件
            final ImagesCommentBean.DataBean dataBean = mDataList.get(position);

            CircleImageView iv = holder.getView(R.id.iv);
            Picasso.with(ImagesTextDetailsActtivity.this).load("http://api.imageapp.example/" + dataBean.getUidRow().getUImg()).into(iv);

            TextView nickname = holder.getView(R.id.nickname);
            nickname.setText(dataBean.getUidRow().getNickname());
            TextView content = holder.getView(R.id.content);
            content.setText(dataBean.getContent());
            TextView addTime = holder.getView(R.id.addTime);
            addTime.setText(DateUtils.timedate(dataBean.getAddTime()));

            LinearLayout reply = holder.getView(R.id.reply);//获取到评论的ll，添加词评论下的楼中楼评论
            // Rows are recycled, so sub-reply views left from the previous comment must be removed
            // before adding this comment's ones.
            reply.removeAllViews();//先清空里面的内容
            List<ImagesCommentBean.DataBean.ParentCommentBean> parentComment = dataBean.getParentComment();
            for (int i = 0; i < parentComment.size(); i++) {
                TextView tv = new TextView(ImagesTextDetailsActtivity.this);
                final ImagesCommentBean.DataBean.ParentCommentBean parentCommentBean = parentComment.get(i);
                tv.setText(parentCommentBean.getParentUid().getNickname() + "：" + parentCommentBean.getContent());
                tv.setTextSize(tvSize);
                reply.addView(tv);

                //当楼中楼的replyStatus=0的时候为回复评论，（评论人：内容）
                if (parentCommentBean.getReplyStatus().equals("0")) {
                    // Plain-reply format "nick：content"; e.g. nickname "Tom" and content "hi" give
                    // "Tom：hi" (7 chars), colored 0–4 for "Tom：" and 4–7 for "hi".
                    builder = new SpannableStringBuilder(tv.getText().toString());
                    //因为内容是：欧巴：欧巴好帅呀，所以设置不同颜色话,先将textview中的内容传入SpannableStirng中，然后设置不同的样式
                    builder.setSpan(blueSpan, 0, parentCommentBean.getParentUid().getNickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(blackSpan, parentCommentBean.getParentUid().getNickname().length() + 1,
                            (parentCommentBean.getParentUid().getNickname() + "：" + parentCommentBean.getContent()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // addView has already attached layout params to tv, so this cast is non-null;
                    // only plain replies get the extra top margin.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    layoutParams.topMargin = top;

                } else {
                    //当楼中楼的replyStatus不为0的时候为回复回复评论，（评论人 回复 被回复的人：内容）
                    tv.setText(parentCommentBean.getParentUid().getNickname() + " 回复 " + parentCommentBean.getReplyUid().getNickname() + "：" + parentCommentBean.getContent());
                    builder = new SpannableStringBuilder(tv.getText().toString());
                    //因为内容是：欧巴  回复  欧巴：欧巴好帅呀，所以设置不同颜色话,先将textview中的内容传入SpannableStirng中，然后设置不同的样式
                    String tvRely1 = parentCommentBean.getParentUid().getNickname() + " 回复 " + parentCommentBean.getReplyUid().getNickname() + "：" + parentCommentBean.getContent();
                    String nickName = parentCommentBean.getParentUid().getNickname();    //评论的人
                    String replyNickName = parentCommentBean.getReplyUid().getNickname(); //被回复的人
                    ForegroundColorSpan blueSpanc = new ForegroundColorSpan(Color.parseColor("#EC5353")); //spannableString 中的颜色设置
                    ForegroundColorSpan blackSpanc = new ForegroundColorSpan(Color.BLACK); //spannableString 中的颜色设置
                    // With "Tom 回复 Amy：hi" (3+4+3+1+2 = 13 chars), this first span covers 0–4,
                    // "Tom" plus the following space.
                    builder.setSpan(blueSpan, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Black span 3–7 covers " 回复 "; it overlaps the first span by one character,
                    // the space.
                    builder.setSpan(blackSpanc, nickName.length(), nickName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Covers 7–11 in the example, the replied-to nickname "Amy" plus the colon.
                    builder.setSpan(blueSpanc, nickName.length() + 4, nickName.length() + 4 + replyNickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The rest, 11–13 in the example, is the reply content in black.
                    builder.setSpan(blackSpan, nickName.length() + 4 + replyNickName.length() + 1, tvRely1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // builder is a shared field that each branch above has just rebuilt for this
                // sub-reply, so it always matches this tv.
                tv.setText(builder);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only plain sub-replies become reply targets: parentId stays the
                        // enclosing top-level comment, plUid becomes the sub-reply's author, and
                        // replyStatus "1" marks a reply to a reply; taps on reply-to-reply lines
                        // do nothing.
                        if (parentCommentBean.getReplyStatus().equals("0")) {
                            replyStatus = "1";
                            parentId = dataBean.getPlId();
                            plUid = parentCommentBean.getUid();    //评论人的Id
                            pingLun.setHint("回复" + parentCommentBean.getParentUid().getNickname());
                            imm.showSoftInput(pingLun, InputMethodManager.RESULT_SHOWN);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches every comment of post iid1 with a GET and appends them to the adapter; callers clear
     * the adapter first, so the list is replaced rather than grown.
     */
    private void requestData() {
        final String url = "https://api.imageapp.example/index.php/Home/Media/images_commentShow2";
        OkHttpUtils.get().url(url).addParams("iid", iid1).build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
                String s = response.body().string();
                return s;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops the refresh animation even on failure, so the header does not stay in its
                // loading state.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                Toast.makeText(ImagesTextDetailsActtivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the first successful comment load triggers the post-detail request, so the
                // header is added once per activity.
                if (addhead) {  //添加头部
                    addhead = false;
                    requestImgDetail();
                }
                // Gson maps the whole body to ImagesCommentBean; its data list is appended to the
                // adapter in server order.
                ImagesCommentBean bean = new Gson().fromJson(response, ImagesCommentBean.class);
                List<ImagesCommentBean.DataBean> data = bean.getData();
                mDataAdapter.addAll(data);
                //隐藏footerView
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                mDataAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Posts iid, stored uid and token (empty strings when none are stored) to fetch the post
     * detail that becomes the list header.
     */
    private void requestImgDetail() {
        //添加头部业务逻辑
        String url = "https://api.imageapp.example/index.php/Home/Search/images";
        OkHttpUtils.post().url(url).addParams("iid", iid1).addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", "")).
                build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Re-arms the flag so the next successful comment load asks for the detail again.
                addhead = true;
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("addHead", response);
                ImgDetailBean imgDetailBean = new Gson().fromJson(response, ImgDetailBean.class);
                Log.i(TAG, "aaddHead: " + imgDetailBean.getValue().size());

                // Header is built only when state is "1", using the first element of value as the
                // post.
                if ("1".equals(imgDetailBean.getState())) {
                    Log.i(TAG, "aaddHead: " + imgDetailBean.getValue().get(0).getNickname());
                    // Stored in the field so follow and unfollow callbacks can update the same
                    // object the header reads from.
                    valueBean = imgDetailBean.getValue().get(0);
                    addHead(valueBean);
                }
            }
        });

    }

    //请求评论图片
    private void imagesComment(String comment) {    //为提交评论
        // goToLigIn returns true when the user is not logged in and has been redirected, so the
        // request is sent only for a logged-in user.
        if (!LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this)) {  //为以登录状态可以提交评论
            String url = "https://api.imageapp.example/index.php/Home/Media/images_comment";
            OkHttpUtils.post().url(url).addParams("token", SPUtils.getString(ImagesTextDetailsActtivity.this, "userToken", ""))
                    .addParams("uid", SPUtils.getString(ImagesTextDetailsActtivity.this, "uid", "")).
                    addParams("iid", iid1).addParams("content", comment).addParams("parentId", "0")
                    .build().execute(new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    return response.body().string();
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {   //评论图片接口返回的数据
                    Log.i(TAG, response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");    //消息
                        // On state "1" the list is cleared and reloaded so the new comment shows
                        // up.
                        if (jsonObject.getString("state").equals("1")) {
                            mDataAdapter.clear();
                            requestData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * Sends the box text as a reply to the target chosen by the last comment or sub-reply tap,
     * using parentId, plUid and replyStatus.
     */
    private void images_reply() {    //回复评论
        // Not logged in means return early; the box text stays, so nothing typed is lost.
        if (LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this)) {  //未登录不能回复，与评论相同
            return;
        }
        Log.i(TAG, "iid=" + iid1 + "       parentId=" + parentId + "        plUid" + plUid + "    replyStatus" + replyStatus);
        String url = "https://api.imageapp.example/index.php/Home/Media/images_reply";
        OkHttpUtils.post().url(url).addParams("token", SPUtils.getString(ImagesTextDetailsActtivity.this, "userToken", ""))
                .addParams("uid", SPUtils.getString(ImagesTextDetailsActtivity.this, "uid", "")).
                addParams("iid", iid1).addParams("content", pingLun.getText().toString()).addParams("parentId", parentId)
                .addParams("plUid", plUid).addParams("replyStatus", replyStatus).
                build().execute(new Callback<String>() {

            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the target is reset to a new top-level comment and the list
                    // reloads; replyStatus keeps its last value until the next tap sets it.
                    if (jsonObject.getString("state").equals("1")) {
                        pingLun.setHint("");
                        parentId = "0";
                        mDataAdapter.clear();
                        requestData();
                    }
                    // Cleared whenever the response parses as JSON, even when state is not "1".
                    pingLun.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Likes post iid and, on state "1", raises the count shown on the given button by one locally
     * instead of refetching.
     */
    private void imageZan(String iid, final RadioButton support) {

        String url = "https://api.imageapp.example/index.php/Home/Media/images_zan";
        OkHttpUtils.post().url(url).addParams("iid", iid).addParams("uid", SPUtils.getString(ImagesTextDetailsActtivity.this, "uid", ""))
                .addParams("token", SPUtils.getString(ImagesTextDetailsActtivity.this, "userToken", "")).
                build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ImagesTextDetailsActtivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");

                    if (state.equals("1")) {    //点赞成功
                        // The button text must be a plain integer; e.g. "12" becomes "13".
                        // Non-numeric text throws NumberFormatException, which this catch does not
                        // handle.
                        int zan = Integer.parseInt(support.getText().toString());
                        support.setText(zan + 1 + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Follows the author images_uid; on success switches the heart icon to the selected image and
     * sets isFollow to 1.
     */
    private void imagesFollow(final String images_uid, final ImageView bt) {   //关注
        String url = "https://api.imageapp.example/Home/Media/images_follow";  //关注的接口
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).
                addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("images_uid", images_uid).build()
                .execute(new Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.i(TAG, response);
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            if (state.equals("1")) {    //表示为关注
                                bt.setImageResource(R.mipmap.xihuan_wb2); //图标选中状态
                                // Updating the shared detail object makes the next tap on the
                                // header button call cancelFollow instead.
                                valueBean.setIsFollow(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    //取消关注弹出dialog对话框
    private void showDialog(final String cancelFollow, final ImageView bt) {
        // Confirmation dialog: only the positive button calls cancelFollow with the same author
        // uid and icon; the negative button has no listener.
        new CircleDialog.Builder(this)
                .setTitle("取消关注")
                .setText("提示框")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelFollow(cancelFollow, bt);
                    }
                })
                .show();
    }


    //取消关注
    private void cancelFollow(final String images_uid, final ImageView bt) {
        // Unfollows the author images_uid; on state "1" switches the icon back and sets isFollow
        // to 0.
        String url = "https://api.imageapp.example/Home/Media/images_cancelFollow";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).
                addParams("token", SPUtils.getString(this, "userToken", "")).addParams("images_uid", images_uid)
                .build().execute(new Callback<String>() {

            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                //请求的数据
                Log.i(TAG, response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");   //取消关注返回的状回结果
                    String msg = jsonObject.getString("msg");       //取消关注返回的提示消息

                    if (state.equals("1")) {   //表示取消关注
                        bt.setImageResource(R.mipmap.xihuan_wb1); //图标未选中状态
                        // Resets the flag so the next tap on the header button follows again.
                        valueBean.setIsFollow(0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Reports post iid with reason code rcId, the one-based index picked in the report sheet; the
     * response is only logged and its state parsed.
     */
    private void imagesReport(String rcId, String iid) {  //举报图片视频的举报类型
        String url = "https://api.imageapp.example/index.php/Home/Media/images_report";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).
                addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("rcId", rcId).addParams("iid", iid).build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int state = jsonObject.getInt("state");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Builds the post header once: author, title, time, like and comment counts, follow icon, and
     * a nine-grid of images, then adds it above the comments.
     */
    private void addHead(final ImgDetailBean.ValueBean valueBean) {  //为recyclerView 添加头部展示子view
        addhead = false;
        //填充头部界面
        View view = View.inflate(this, R.layout.playmate_frament_item_video, null);
        CircleImageView iv = (CircleImageView) view.findViewById(R.id.iv);
        TextView nickname = (TextView) view.findViewById(R.id.nickname); //用户昵称
        final ImageView iv_like = (ImageView) view.findViewById(R.id.iv_like);//喜欢按钮
        TextView addTime = (TextView) view.findViewById(R.id.addTime); //文章添加时间
        TextView title = (TextView) view.findViewById(R.id.title); //标题
        // The layout also holds a video player, which is hidden because this page shows images
        // only.
        JCVideoPlayerStandard videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);  //视频控件
        final RadioButton support = (RadioButton) view.findViewById(R.id.support);//赞按钮
        final RadioButton pingLun = (RadioButton) view.findViewById(R.id.pingLun);//评论按钮
        RadioButton share = (RadioButton) view.findViewById(R.id.share); //分享按钮
        Button attention = (Button) view.findViewById(R.id.attention);  //关注按钮
        nickname.setText(StringUtils.isNull(valueBean.getNickname()));
        title.setText(StringUtils.isNull(valueBean.getTitle()));
        NineGridView gridView = (NineGridView) view.findViewById(R.id.gridview);
        videoplayer.setVisibility(View.GONE);
        // Only the icon reflects follow state; the button text is the same in both branches.
        if (valueBean.getIsFollow() == 1) {   //判断是否关注
            iv_like.setImageResource(R.mipmap.xihuan_wb2);
            attention.setText("喜欢");
        }
        else {
            iv_like.setImageResource(R.mipmap.xihuan_wb1);
            attention.setText("喜欢");
        }

        // Counts come from the detail as text and are shown as-is; imageZan later parses the like
        // count back as an integer.
        support.setText(valueBean.getZan());  //设置赞的数量
        pingLun.setText(valueBean.getPinglunNumber()); //设置评论的数量

        attention.setOnClickListener(new View.OnClickListener() {   //关注按钮的点击事件
            @Override
            public void onClick(View v) {
                if (!LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this)) {
                    // Reads the shared object's flag on each tap, so it follows the last
                    // successful follow or unfollow, not just the state at build time.
                    if (valueBean.getIsFollow() == 1) {   //判断是否关注改图片的作者
                        cancelFollow(valueBean.getUid(), iv_like);
                    } else {
                        imagesFollow(valueBean.getUid(), iv_like);
                    }
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {  //分享按钮的点击事件
            @Override
            public void onClick(View v) {
                if (!LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this)) {
                    ShareUtils.share(valueBean.getCoverUrl(), valueBean.getShareImages(), valueBean.getTitle(), ImagesTextDetailsActtivity.this);

                }
            }
        });

        support.setOnClickListener(new View.OnClickListener() {     //赞按钮的点击事件
            @Override
            public void onClick(View v) {
                if (!LoginUtils.goToLigIn(ImagesTextDetailsActtivity.this)) {
                    imageZan(valueBean.getIid(), support);
                }
            }
        });

        // Avatar path from the detail is appended to the API host to build the image URL, the same
        // way comment rows build theirs.
        Picasso.with(this).load("http://api.imageapp.example/" + valueBean.getUImg()).into(iv);
        addTime.setText(DateUtils.timedate(valueBean.getAddTime()));

        gridView.setVisibility(View.VISIBLE);
        List<ImageInfo> list = new ArrayList<>();
        // Each image URL serves as both thumbnail and full-size preview in the nine-grid.
        for (int i = 0; i < valueBean.getImagesUrl().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = valueBean.getImagesUrl().get(i);
            info.thumbnailUrl = valueBean.getImagesUrl().get(i);
            list.add(info);
        }
        gridView.setAdapter(new NineGridViewClickAdapter(this, list));
        // Added after the first comment load, so the header appears once the detail request
        // succeeds.
        mLRecyclerViewAdapter.addHeaderView(view);   //adapter 头部适配器view添加
    }

}
