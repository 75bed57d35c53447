/*
 * Shows a paged, pull-to-refresh feed in one of two modes: videos (VIDEO) or image-and-text posts
 * (any other TYPE). Pages are fetched from the server by page number, together with the stored uid
 * and token. initRecyclerView connects an LRecyclerView to the inner DataAdapter and starts the
 * first refresh. The refresh and load-more listeners then call requestData or imagesText according
 * to TYPE, and both append into one adapter list of VideoBean.DataBean, where an image post is
 * wrapped inside an otherwise empty DataBean. setType switches mode by resetting the page, the
 * counters and the list, then refreshing again; each row's buttons call the follow, unfollow,
 * like, share and detail methods, and follow results are written back into the adapter list by row
 * position.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.bean.VideoBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.utils.UiUtils;
import com.ellalio.gongwan.mygw.view.PagerSlidingTabStrip;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaymateFrament extends BaseFragment {
    private TabLayout tab_layout;
    private ImageButton et;
    private LinearLayout publish;
    private RelativeLayout seek;
    private Button bt_video;
    private Button bt_funny;
    private TextView indexes;
    private TextView city;
    private PagerSlidingTabStrip tabs;
    /**
     * Values for TYPE. Every branch in this class tests only for VIDEO, so any other value, PHOTO
     * included, selects the image-and-text feed.
     */
    public static final int VIDEO = 1;
    public static final int PHOTO = 2;
    /**
     * Read both when fetching and inside click listeners at click time, so a mode change also
     * changes what already bound rows do when tapped.
     */
    private int TYPE = VIDEO;
    private boolean setType=false;
    private ImageButton bt_publish;
    /**
     * One-based page number sent as "p". Refresh and setType reset it to 1, load-more raises it
     * before fetching, and a failed request lowers it again.
     */
    private int number = 1;
    /**
     * Total item count from the latest response (videoNum or imagesNum), compared with
     * mCurrentCounter to decide whether load-more has anything left. It is static, so every
     * instance of this fragment shares it.
     */
    private static int TOTAL_COUNTER=0;
    /**
     * Passed to refreshComplete after every request, on success and on failure alike.
     */
    private static int REQUEST_COUNT=30;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    public View initView() {
        // The inflated layout is kept in the inherited view field, which initRecyclerView later
        // searches for the list.
        view = View.inflate(activity, R.layout.frament_playmate, null);

        return view;

    }




    @Override
    public void initData() {

    }



    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Must run before setType or any fetch, because those dereference mDataAdapter and
     * mRecyclerView, which are created only here.
     */
    private void initRecyclerView() {
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // One span with vertical orientation gives a plain single-column list; the second
        // constructor argument already means VERTICAL, so setOrientation only repeats it.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, rows added or rebound after a page arrives appear without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and empties both the list and the item counter
                // before fetching, so the response replaces the feed instead of adding to it.
                number=1;
                mDataAdapter.clear();
                mCurrentCounter = 0;
                mDataAdapter.clear();
                if (TYPE==VIDEO){
                    requestData();
                }else {
                    imagesText();
                }

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: the server reports a total of 45 and page 1 returns 30 items, so 30 <
                // 45 and page 2 is requested; if it returns 15 the counter reaches 45 and the next
                // load-more marks the list as finished.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number+=1;

                    // number is raised before the call so the request asks for the next page;
                    // onError in both fetch methods lowers it back.
                    if (TYPE==VIDEO){
                        requestData();
                    }else {
                        imagesText();
                    }

                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置底部加载颜色
        // The three hints are the footer texts for loading, for having no more items and for a
        // network failure, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // refresh() fires the onRefresh listener set above, which performs the first load for the
        // current TYPE.
        mRecyclerView.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the view returned by the base class, and onDestroyView releases
        // that binding with unbind.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    /**
     * Count of items appended since the last reset, used with TOTAL_COUNTER for the load-more
     * decision. It is static, like TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 0;

    /**
     * Fetches one page of videos for the current number. uid and token come from SPUtils with an
     * empty default, so with nothing stored both are sent as empty strings.
     */
    private void requestData() {
        Log.i(TAG, number + "number");
        String url = "https://api.mediahub.example/Home/Media/videoLists";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("p", number + "")
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception
                    {
                        // The raw body string returned here is what the library then hands to
                        // onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        Log.i("onResponse", "AAonError" + e.getMessage());
                        // Steps back only the page that failed. If page 3 fails, number returns to
                        // 2 so the next load-more asks for 3 again; page 1 is never lowered.
                        if (number > 1) {
                            number--;
                        }
                        // Completing the refresh on the error path too stops the header or footer
                        // from staying in its loading state.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int i)
                    {
                        Log.i(TAG, response);
                        // TOTAL_COUNTER is updated before the status is checked, so a response
                        // whose status is not 1 still replaces the total.
                        VideoBean videoBean = new Gson().fromJson(response, VideoBean.class);
                        TOTAL_COUNTER=videoBean.getVideoNum();
                        if (videoBean.getStatus()==1){
                            List<VideoBean.DataBean> dataList =videoBean.getData();
                            // The counter grows by the number of items actually received, not by
                            // REQUEST_COUNT, so a short last page is counted exactly.
                            mCurrentCounter += dataList.size();
                            mDataAdapter.addAll(dataList);
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            setToast("数据请求失败");
                        }

                    }
                });


    }

    /**
     * Public switch between the video and image-and-text feeds. It requires initRecyclerView to
     * have run. Any playing video is released because the rows holding players are cleared along
     * with the list.
     */
    public  void setType(int type){
        setType=true;
        this.number=1;
        TYPE=type;
        mCurrentCounter = 0;
        mDataAdapter.clear();
        JCVideoPlayer.releaseAllVideos();
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置底部加载颜色
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // refresh() runs the onRefresh listener, which resets the page again and fetches with the
        // new TYPE.
        mRecyclerView.refresh();

    }

//关注作者
    private void imagesFollow(final String images_uid, final ImageView bt,final int position,final int type) {
        // Follows the author images_uid. When state is "1", the row icon switches to the followed
        // image and setAttention stores 1 at position, where type 1 means the video bean and any
        // other value means the wrapped image bean. The server's msg is toasted whatever the
        // state; network errors are only logged.
        String url = "https://api.mediahub.example/Home/Media/images_follow";
        Log.i("imagesFollow", SPUtils.getString(getActivity(), "uid", "")+"FF"+images_uid);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("images_uid", images_uid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception
                    {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        Log.i("onResponse", "CCC"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i)
                    {
                        try
                        {
                            Log.i(TAG, response);
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "state" or "msg" is absent; the
                            // catch below then only prints it, so no toast is shown.
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            if (state.equals("1")) {
                                bt.setImageResource(R.mipmap.xihuan_wb2);
                                // position was captured when the row was bound and indexes
                                // mDataList directly, so it must still point at the same item when
                                // the reply arrives.
                                mDataAdapter.setAttention(type,position, 1);
                            }
                            setToast(msg);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                });

    }


//取消关注
    private void cancelFollow(String images_uid, final ImageView bt,final int position,final int type) {
        // Mirror of imagesFollow. It is reached only through showDialog's confirm button; on state
        // "1" it restores the unfollowed icon and stores 0 in the bean.
        String url = "https://api.mediahub.example/Home/Media/images_cancelFollow";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("images_uid", images_uid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception
                    {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {

                        Log.i(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i)
                    {
                        Log.i(TAG, response);
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            if (state.equals("1")) {
                                bt.setImageResource(R.mipmap.xihuan_wb1);
                                mDataAdapter.setAttention(type,position, 0);
                            }
                            setToast(msg);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Holds VideoBean.DataBean items for both modes. In image mode each item carries only its
     * getImagesTextBean value, as built in imagesText.
     */
    public class DataAdapter extends ListBaseAdapter<VideoBean.DataBean> {
        /**
         * type 1 writes isFollow on the item itself (video mode); any other type writes it on the
         * wrapped ImagesTextBean.ValueBean, which must not be null.
         */
        public void setAttention(int type,int position, int state) {
            if (type == 1) {
                mDataList.get(position).setIsFollow(state);
            } else {
                mDataList.get(position).getImagesTextBean().setIsFollow(state);
            }
        }

        public DataAdapter(Context context) {
            super(context);
        }
        @Override
        public int getLayoutId() {
            // One row layout serves both modes; onBindItemHolder shows either the video player or
            // the image grid.
            return R.layout.playmate_frament_item_video;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Listeners are recreated on every bind and capture this dataBean and position; TYPE
            // is checked again when each one is clicked.
            final VideoBean.DataBean dataBean=mDataList.get(position) ;
            final JCVideoPlayerStandard videoPlayer= (JCVideoPlayerStandard) holder.getView(R.id.videoplayer);
            CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.iv);
            NineGridView gridview= (NineGridView) holder.getView(R.id.gridview);
            LinearLayout item= (LinearLayout) holder.getView(R.id.item);
            TextView title = (TextView) holder.getView(R.id.title);
            TextView nickName= (TextView) holder.getView(R.id.nickname);
            TextView addTime = (TextView) holder.getView(R.id.addTime);
            Button attention= (Button) holder.getView(R.id.attention);
            RadioButton share= (RadioButton) holder.getView(R.id.share);
            RadioButton pingLun = (RadioButton) holder.getView(R.id.pingLun);
            RadioButton support = (RadioButton) holder.getView(R.id.support);
            final ImageView iv_like = (ImageView) holder.getView(R.id.iv_like);
             // The comment button opens the same detail screen as tapping the row itself.
             pingLun.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     if (TYPE == VIDEO) {
                         Bundle bundle = new Bundle();
                         // Video details receive only the "vid" key; image details receive the
                         // whole ValueBean under "ValueBean" plus its "iid".
                         bundle.putString("vid", dataBean.getVid());
                         openActivity(VideoDetails.class, bundle);
                     } else {
                         ImagesTextBean.ValueBean valueBean = dataBean.getImagesTextBean();
                         Bundle bundle = new Bundle();
                         bundle.putSerializable("ValueBean", valueBean);
                         bundle.putString("iid", valueBean.getIid());
                         openActivity(ImagesTextDetailsActtivity.class, bundle);
                     }

                 }
             });


            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like request is sent only when goToLigIn returns false; any other result
                    // skips it.
                    if (!LoginUtils.goToLigIn(getActivity())) {
                        if (TYPE==VIDEO){
                            videoZan(dataBean.getVid(),support);
                        }else {
                            imageZan(dataBean.getImagesTextBean().getIid(),support);
                        }

                    }

                }
            });


            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginUtils.goToLigIn(getActivity())) {
                        if (TYPE==VIDEO){
                            // The video share link is getVideo_share() followed by the literal
                            // "uid" and the stored uid, with the cover as image and the title as
                            // text.
                            ShareUtils.share(dataBean.getCoverUrl(), dataBean.getVideo_share() + "uid"
                                    + SPUtils.getString(getActivity(), "uid", ""), dataBean.getTitle(), getActivity());
                        }else {
                            // Image posts share the author avatar path prefixed with the API host
                            // as the image, and use the post's own share link and title.
                            ShareUtils.share("http://api.mediahub.example/"+dataBean.getImagesTextBean().getUImg(), dataBean.getImagesTextBean().getShareImages(),dataBean.getImagesTextBean().getTitle(),getActivity());
                        }

                    }
                }

            });
            attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginUtils.goToLigIn(getActivity())) {

                        if (TYPE == VIDEO){
                            // Toggle: an author already followed (isFollow 1) goes through the
                            // confirm dialog and then cancelFollow, and anyone else is followed at
                            // once. Type 1 tells setAttention to update the video bean.
                            if (dataBean.getIsFollow() == 1) {
                                showDialog(dataBean.getUid(), iv_like,position,1);
                            } else {
                                imagesFollow(dataBean.getUid(), iv_like,position,1);

                            }
                        }else {
                            if (dataBean.getImagesTextBean().getIsFollow() == 1) {
                                // Type 2 makes setAttention update the wrapped image bean instead.
                                showDialog(dataBean.getImagesTextBean().getUid(), iv_like,position,2);
                            } else {
                                imagesFollow(dataBean.getImagesTextBean().getUid(), iv_like,position,2);
                            }
                        }

                    }
            }
        });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TYPE == VIDEO) {
                        Bundle bundle = new Bundle();
                        bundle.putString("vid", dataBean.getVid());
                        openActivity(VideoDetails.class, bundle);
                    } else {
                        ImagesTextBean.ValueBean valueBean = dataBean.getImagesTextBean();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ValueBean", valueBean);
                        bundle.putString("iid", valueBean.getIid());
                        openActivity(ImagesTextDetailsActtivity.class, bundle);
                    }
                }
            });

            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TYPE == VIDEO) {
                        // Opens the author's profile with the video's uid; the else branch does
                        // the same with the image post's uid.
                        Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", dataBean.getUid());
                        Log.i(TAG, dataBean.getUid() + "UID");
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    } else {
                        ImagesTextBean.ValueBean valueBean = dataBean.getImagesTextBean();
                        Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", valueBean.getUid());
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        Log.i(TAG, valueBean.getUid());
                    }
                }
            });




            // The icon reflects the follow state (xihuan_wb2 followed, xihuan_wb1 not), matching
            // what imagesFollow and cancelFollow set; the button text is the same in both
            // branches.
            if (TYPE==VIDEO){
                   if (dataBean.getIsFollow()==1){
                       iv_like.setImageResource(R.mipmap.xihuan_wb2);
                       attention.setText("喜欢");
                   }else {
                       iv_like.setImageResource(R.mipmap.xihuan_wb1);
                       attention.setText("喜欢");
                   }

                // In video mode the image grid is hidden and the player shown, with its
                // battery/time bar, back button and clarity control hidden.
                gridview.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.batteryTimeLayout.setVisibility(View.GONE);
                videoPlayer.textureViewContainer.setBackgroundColor(Color.parseColor("#333333"));
                videoPlayer.thumbImageView.setBackgroundColor(Color.parseColor("#333333"));
                videoPlayer.batteryTimeLayout.removeAllViews();
                videoPlayer.backButton.setVisibility(View.GONE);
                videoPlayer.clarity.setVisibility(View.GONE);

                // Player height follows the video's type string: "1" sets 800 raw pixels, "-1"
                // sets 200 dp converted to pixels, and "0" or any other value keeps the height the
                // layout params already have.
                switch (dataBean.getType()){
                    case "0":
                        break;
                    case "1":
                        //1为竖屏
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
                                int h =800 ;
                                params.height=h;
                                videoPlayer.setLayoutParams(params);
                        break;
                    case"-1":
                        //横屏
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
                        int h2 =UiUtils.dp2px(200) ;
                        params2.height=h2;
                        videoPlayer.setLayoutParams(params2);
                        break;
                }
                // The player is given the video URL in the normal, non-fullscreen layout; the
                // cover is loaded into its thumbnail below.
                videoPlayer.setUp(dataBean.getVideoUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL);
                // Covers and avatars are loaded with a placeholder and a disk cache of the
                // original source data.
                Glide
                        .with(getActivity())
                        .load(dataBean.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.dw_bg)
                        .into(videoPlayer.thumbImageView);
                Glide
                        .with(getActivity())
                        .load("http://api.mediahub.example/"+StringUtils.isNull(dataBean.getUidRow().getUImg()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.dw_bg)
                        .into(circleImageView);
                title.setText(dataBean.getTitle());
                nickName.setText(dataBean.getUidRow().getNickname());
                addTime.setText(DateUtils.timedate(dataBean.getAddTime()));
                support.setText(dataBean.getZan());
                pingLun.setText(dataBean.getPinglunNumber());
            }else {
                // When the wrapped bean is null nothing is bound, so the row keeps whatever its
                // views already show.
                ImagesTextBean.ValueBean valueBean= dataBean.getImagesTextBean();
                if (valueBean!=null) {
                    if (valueBean.getIsFollow()==1){
                        iv_like.setImageResource(R.mipmap.xihuan_wb2);
                        attention.setText("喜欢");
                    }else {
                        iv_like.setImageResource(R.mipmap.xihuan_wb1);
                        attention.setText("喜欢");

                    }
                    // Picasso loads the avatar from the API host plus the post's avatar path.
                    Picasso.with(getActivity()).load("http://api.mediahub.example/"+valueBean.getUImg()).into(circleImageView);
                    support.setText(valueBean.getZan());
                    pingLun.setText(valueBean.getPinglunNumber());
                    gridview.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.GONE);
                    // Each image URL serves as both thumbnail and full image. A null URL list
                    // leaves the list empty, so the grid gets an adapter with no images.
                    List<ImageInfo> list = new ArrayList<>();
                    if (valueBean.getImagesUrl()!=null){
                        for (int i = 0; i < valueBean.getImagesUrl().size(); i++) {
                            ImageInfo info = new ImageInfo();
                            info.bigImageUrl=valueBean.getImagesUrl().get(i);
                            info.thumbnailUrl =valueBean.getImagesUrl().get(i);
                            list.add(info);
                        }
                    }
                    title.setText(valueBean.getTitle());
                    nickName.setText(valueBean.getNickname());
                    addTime.setText(DateUtils.timedate(valueBean.getAddTime()));
                    // The click-enabled grid adapter is rebuilt on every bind from the list above.
                    gridview.setAdapter(new NineGridViewClickAdapter(getActivity(),list));

                }
            }

        }


    }



    /**
     * Likes an image post. When state is "1", the count shown on the button goes up by one, for
     * example "12" becomes "13". The button text must be a plain integer for parseInt. Only the
     * button changes, so the bound bean keeps its earlier count for later binds.
     */
    private void imageZan(String iid, final RadioButton support){
        String url = "https://api.mediahub.example/index.php/Home/Media/images_zan";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid",SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token",  SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("iid",iid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception
                    {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        Log.i(TAG, "onError" + e.getMessage());
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int i)
                    {
                        Log.i(TAG, response);
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            if (state.equals("1")) {
                                int num=Integer.parseInt(support.getText().toString());
                                support.setText(++num+"");
                            }
                            setToast(msg);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 视频点赞
     */
    private void videoZan(String vid, final RadioButton support){
        // Same flow as imageZan for a video, keyed by vid: on state "1" the button's count goes up
        // by one and the server message is toasted.
        String url = "https://api.mediahub.example/index.php/Home/Media/videoZan2";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("vid", vid)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception
                    {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        Log.i(TAG, "onError" + e.getMessage());
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int i)
                    {
                        Log.i(TAG, response);
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String info = jsonObject.getString("msg");
                            if (state.equals("1")){
                                int zan =Integer.parseInt(support.getText().toString());
                                support.setText((++zan)+"");
                            }
                            setToast(info);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

    }



    /**
     * Asks for confirmation before unfollowing. Confirm passes the author id, icon, position and
     * type on to cancelFollow unchanged; the negative button has no listener of its own.
     */
    private void showDialog(final String cancelFollow, final ImageView bt,final int position,final int type) {
        new CircleDialog.Builder(getActivity())
                .setTitle("取消关注")
                .setText("提示框")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelFollow(cancelFollow, bt,position, type);

                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Fetches one page of image-and-text posts for the current number, with the same paging,
     * rollback and completion rules as requestData.
     */
    private void imagesText() {
        Log.i(TAG, number + "number");
        String url = "https://api.mediahub.example/Home/Media/images_text";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid",SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token",SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("p", number + "")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception
                    {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        if (number > 1) {
                            number--;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int i)
                    {
                        ImagesTextBean imagesTextBean = new Gson().fromJson(response, ImagesTextBean.class);
                        // The total comes from imagesNum and is set before the state check, as in
                        // requestData.
                        TOTAL_COUNTER=imagesTextBean.getImagesNum();

                        // Success here is the string state "1", where the video feed checks a
                        // numeric status of 1.
                        if (imagesTextBean.getState().equals("1")) {
                            List<VideoBean.DataBean> dataList = new ArrayList<>();
                            // Each ValueBean is wrapped in a new DataBean so one adapter and one
                            // row binder serve both modes. Only the imagesTextBean field of these
                            // wrappers is set.
                            for (int i1 = 0; i1 < imagesTextBean.getValue().size(); i1++) {
                                VideoBean.DataBean dataBean = new VideoBean.DataBean();
                                dataBean.setImagesTextBean(imagesTextBean.getValue().get(i1));
                                dataList.add(dataBean);
                            }
                            mDataAdapter.notifyDataSetChanged();
                            mDataAdapter.addAll(dataList);
                            // Counts the wrappers added, which equals the number of posts in this
                            // page.
                            mCurrentCounter += dataList.size();
                            mRecyclerView.refreshComplete(REQUEST_COUNT);

                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            setToast("数据请求失败");
                        }
                    }
                });
    }

}
