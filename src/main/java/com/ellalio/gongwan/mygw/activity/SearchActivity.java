package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.bean.SearchActivityBean;
import com.ellalio.gongwan.mygw.bean.SearchBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Relies on BaseActivity's openActivity to start each detail screen with a Bundle, and on its base
 * lifecycle through super.onCreate.
 */
public class SearchActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.img_search)
    ImageButton imgSearch;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.imgbtn_search)
    TextView imgbtnSearch;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;


    /**
     * Tag for the error log in allSearch; it holds the runtime class name, so a subclass would log
     * under its own name.
     */
    private String TAG=getClass().getName();
    private LRecyclerView mRecyclerView;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Handed to refreshComplete after a non-empty result has been put into the adapter.
     */
    private static final int REQUEST_COUNT = 10;
    private static final int TOTAL_COUNTER = 10;
    private static int mCurrentCounter = 0;
    /**
     * Top margin in pixels for a group heading. The users heading gets none instead, because users
     * are always added to the list first.
     */
    private final int topMargin=25;
    /**
     * Group index that marks the first row of a group; only that row shows the heading.
     */
    private final int onePosition=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView so the @Bind views exist. The fields are used right after by
        // the setup calls below.
        ButterKnife.bind(this);
        // Queries are sent from the text watcher, so the search label is hidden. INVISIBLE keeps
        // its space in the title bar, unlike GONE.
        imgbtnSearch.setVisibility(View.INVISIBLE);
        addTextChanged();
        initClick();
        initList();

    }

    private void initList() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        // Pull-to-refresh is off, so the list only changes when a search reply arrives.
        mRecyclerView.setPullRefreshEnabled(false);

        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置布局管理器
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the manager does not shift items to close gaps between spans.
        layoutManager.setGapStrategy(0);
        mRecyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于listview

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's bean is read from the same list DataAdapter binds from, so the tag and
                // ids match what the row shows.
                SearchActivityBean searchActivityBean=mDataAdapter.getDataList().get(position);
                Bundle mBundle=new Bundle();
                switch (searchActivityBean.getType()){
                    case "U"://个人主页
                        mBundle.putString("uid",searchActivityBean.getUid());
                        openActivity(PersonHomePageActivity.class,mBundle);
                        break;
                    case"P"://玩区详情页面
                        mBundle.putString("pid",searchActivityBean.getPid());
                        openActivity(WanQuDetailActivity.class,mBundle);
                        break;
                    case "A"://活动详情
                        mBundle.putString("aid",searchActivityBean.getAid());
                        openActivity(EventofficialDetailsActivity.class,mBundle);
                        break;
                    case "I"://趣图详情
                        // Image rows pass the prebuilt ImagesTextBean.ValueBean as a Serializable
                        // along with its iid, so the details screen receives the uploader data
                        // gathered in allSearch.
                        mBundle.putSerializable("ValueBean",searchActivityBean.getIvBean());
                        mBundle.putString("iid",searchActivityBean.getIvBean().getIid());
                        openActivity(ImagesTextDetailsActtivity.class,mBundle);
                        break;
                    case "V"://视频
                        mBundle.putString("vid",searchActivityBean.getVid());
                        openActivity(VideoDetails.class,mBundle);
                        break;
                }
            }
        });
    }


    /**
     * Posts the query as the "search" form field. Nothing is cancelled between edits; a response
     * whose query no longer matches the box is ignored.
     */
    private void allSearch(final String search) {
        // Example: typing "ab" posts "a" and then "ab". If the reply for "a" arrives last, it
        // fails the comparison with the box text "ab" in either callback and is dropped.
        String url="https://api.search-service.example/index.php/Home/Search/allSearch";
        OkHttpUtils.post()
                .url(url)
                .addParams("search",search)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {

                        // The whole body is read into one string here, and that string is the
                        // value onResponse receives.
                        return response.body().string();

                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG,String.valueOf(e.getMessage()));
                        // A failed request for an outdated query leaves the current rows alone.
                        // Only a failure for the text now in the box empties the list.
                        if(!search.equals(et.getText().toString())){
                            return;
                        }
                        mDataAdapter.clear();
                        mDataAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(!search.equals(et.getText().toString())){
                            return;
                        }

                        // Gson maps the JSON onto SearchBean. The rows are built into a new list
                        // instead of being changed in place in the shown one.
                        SearchBean bean=new Gson().fromJson(response,SearchBean.class);
                        List<SearchActivityBean> list=new ArrayList<>();
                        // Only state "1" produces rows. Any other state leaves the list empty, and
                        // the empty case below then clears the display.
                        if(bean.getState().equals("1")){
                            // Groups are appended in a fixed order (users, places, activities,
                            // images, videos), and that order is the display order. setPosition
                            // stores the index within the group, not within the list. With 2 users
                            // and 3 places, the rows are U0, U1, P0, P1, P2, so headings appear on
                            // list rows 0 and 2.
                            for (int i = 0; i <bean.getValue().getUser().size() ; i++) {
                                SearchBean.ValueBean.UserBean activityBean=bean.getValue().getUser().get(i);
                                SearchActivityBean mbean=new SearchActivityBean();
                                mbean.setType("U");
                                mbean.setPosition(i);
                                mbean.setUid(activityBean.getUid());
                                mbean.setNickname(activityBean.getNickname());
                                list.add(mbean);

                            }
                            for (int i = 0; i <bean.getValue().getPlace().size() ; i++) {
                                SearchBean.ValueBean.PlaceBean activityBean=bean.getValue().getPlace().get(i);

                                SearchActivityBean mbean=new SearchActivityBean();
                                mbean.setType("P");
                                mbean.setPosition(i);
                                mbean.setPid(activityBean.getPid());
                                mbean.setpName(activityBean.getpName());
                                list.add(mbean);
                            }
                            for (int i = 0; i <bean.getValue().getActivity().size() ; i++) {
                                SearchBean.ValueBean.ActivityBean activityBean=bean.getValue().getActivity().get(i);

                                SearchActivityBean mbean=new SearchActivityBean();
                                mbean.setPosition(i);
                                mbean.setType("A");
                                mbean.setAid(activityBean.getAid());
                                mbean.setaTitle(activityBean.getaTitle());
                                list.add(mbean);
                            }
                            // Each image row also gets an ImagesTextBean.ValueBean copied from the
                            // result: likes, ids, follow flag, cover and image URLs, and the
                            // uploader's avatar and nickname taken from uidRow. The click handler
                            // later sends this bean to the details screen.
                            for (int i = 0; i <bean.getValue().getImages().size() ; i++) {
                                SearchBean.ValueBean.ImagesBean activityBean=bean.getValue().getImages().get(i);
                                ImagesTextBean.ValueBean valueBean=new ImagesTextBean.ValueBean();
                                valueBean.setZan(activityBean.getZan());
                                valueBean.setIid(activityBean.getIid());
                                valueBean.setIsFollow(activityBean.getIsFollow());
                                valueBean.setCoverUrl(activityBean.getCoverUrl());
                                valueBean.setImagesUrl(activityBean.getImagesUrl());
                                valueBean.setUImg(activityBean.getUidRow().getUImg());
                                valueBean.setUid(activityBean.getUid());
                                valueBean.setNickname(activityBean.getUidRow().getNickname());

                                SearchActivityBean mbean=new SearchActivityBean();
                                mbean.setPosition(i);
                                mbean.setType("I");
                                mbean.setIid(activityBean.getIid());
                                mbean.setItitle(activityBean.getTitle());
                                mbean.setIvBean(valueBean);
                                list.add(mbean);
                            }
                            for (int i = 0; i <bean.getValue().getVideo().size() ; i++) {
                                SearchBean.ValueBean.ViedeoBean activityBean=bean.getValue().getVideo().get(i);

                                SearchActivityBean mbean=new SearchActivityBean();
                                mbean.setType("V");
                                mbean.setPosition(i);
                                mbean.setVid(activityBean.getVid());
                                mbean.setVtitle(activityBean.getTitle());

                                list.add(mbean);
                            }

                        }
                        // A non-empty list replaces the old rows. An empty one clears them, so
                        // results from an earlier query do not stay on screen.
                        if(list.size()>0){
                            mDataAdapter.clear();
                            mDataAdapter.addAll(list);
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }else {
                            mDataAdapter.clear();
                            mDataAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    private void addTextChanged() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, deletions included, so each keystroke sends its own
                // request.
                allSearch(s.toString());
            }
        });
    }

    private void initClick() {
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }


    /**
     * Binds each SearchActivityBean into search_activity_item: an icon and title chosen by the
     * tag, plus a heading view shown only on a group's first row.
     */
    class DataAdapter extends ListBaseAdapter<SearchActivityBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.search_activity_item;
        }

        /**
         * Context.getDrawable(int) needs API 21, which this annotation declares.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView type= (TextView) holder.getView(R.id.type);
            TextView title= (TextView) holder.getView(R.id.title);
            // The bean is read from ListBaseAdapter's mDataList, which the clear and addAll calls
            // in allSearch fill.
            final SearchActivityBean searchActivityBean=mDataList.get(position);
            switch (searchActivityBean.getType()){
                case "U"://昵称
                    Drawable drawable=getDrawable(R.mipmap.ss_nicheng);
                    // setCompoundDrawables draws using the drawable's bounds, so a 32 by 32 pixel
                    // box must be set first or the icon has no size.
                    drawable.setBounds(0, 0, 32, 32);
                    // The two leading spaces separate the text from the icon.
                    title.setText("  "+searchActivityBean.getNickname());
                    title.setCompoundDrawables(drawable,null,null,null);
                    // Group index 0 marks the group's first row, the only row that shows the
                    // heading.
                    if(searchActivityBean.getPosition() ==onePosition){
                        type.setText("昵称");
                        ((LinearLayout.LayoutParams)type.getLayoutParams()).topMargin=0;
                        type.setVisibility(View.VISIBLE);

                    }else {
                        // Rows are recycled, so every branch sets the heading's visibility;
                        // otherwise a reused row could keep the heading of its earlier item.
                        type.setVisibility(View.GONE);

                    }break;
                case"P"://玩区
                    Drawable drawable2=getDrawable(R.mipmap.ss_wanqu);
                    drawable2.setBounds(0, 0, 32, 32);
                    title.setText("  "+searchActivityBean.getpName());
                    title.setCompoundDrawables(drawable2,null,null,null);

                    if(searchActivityBean.getPosition() ==onePosition){
                        type.setText("玩区");
                        ((LinearLayout.LayoutParams)type.getLayoutParams()).topMargin=topMargin;
                        type.setVisibility(View.VISIBLE);
                    }else {
                        type.setVisibility(View.GONE);

                    }
                    break;
                case "A"://活动
                    Drawable drawable3=getDrawable(R.mipmap.ss_huodong);
                    drawable3.setBounds(0, 0, 32, 32);
                    title.setText("  "+searchActivityBean.getaTitle());
                    title.setCompoundDrawables(drawable3,null,null,null);
                    if(searchActivityBean.getPosition() ==onePosition){
                        ((LinearLayout.LayoutParams)type.getLayoutParams()).topMargin=topMargin;

                        type.setText("活动");
                        type.setVisibility(View.VISIBLE);

                    }else {
                        type.setVisibility(View.GONE);


                    }
                    break;
                case "I"://趣图
                    Drawable drawable4=getDrawable(R.mipmap.ss_qutu);
                    drawable4.setBounds(0, 0, 32, 32);
                    title.setText("  "+searchActivityBean.getItitle());
                    title.setCompoundDrawables(drawable4,null,null,null);
                    if(searchActivityBean.getPosition() ==onePosition){
                        ((LinearLayout.LayoutParams)type.getLayoutParams()).topMargin=topMargin;
                        type.setText("趣图");
                        type.setVisibility(View.VISIBLE);

                    }else {
                        type.setVisibility(View.GONE);


                    }
                    break;
                case "V"://视频
                    Drawable drawable5=getDrawable(R.mipmap.ss_doupai);
                    drawable5.setBounds(0, 0, 32, 32);
                    title.setCompoundDrawables(drawable5,null,null,null);
                    title.setText("  "+searchActivityBean.getVtitle());
                    if(searchActivityBean.getPosition() ==onePosition){
                        ((LinearLayout.LayoutParams)type.getLayoutParams()).topMargin=topMargin;
                        type.setText("逗拍");
                        type.setVisibility(View.VISIBLE);
                    }else {
                        type.setVisibility(View.GONE);

                    }
                    break;

            }


        }
    }

}
