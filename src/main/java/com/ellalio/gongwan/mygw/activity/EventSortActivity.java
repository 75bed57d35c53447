/*
 * Shows the events for one category and time filter. onCreate inflates the layout, binds views
 * through ButterKnife, sets the title and calls initData, which reads the atime and cid extras and
 * posts them to the server. The response callback stores the returned activity list in mDatas, or
 * an empty list when none came back, and then initAdapter attaches a vertical list with dividers.
 * The back button closes the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.EventsSortAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.EventSortBean;
import com.ellalio.gongwan.mygw.calback.EventSortCallback;
import com.ellalio.gongwan.mygw.view.DividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventSortActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView    txtTitle;
    @Bind(R.id.rv_event_sort)
    RecyclerView                          rvEventSort;
    /**
     * Log tag, and also the extras key that getBundle reads, so that key is this class's fully
     * qualified name.
     */
    private       String                  TAG        = getClass().getName();
    private       String[]                data1      = new String[]{"不限", "演出赛事", "周边户外", "沙龙讲座", "休闲娱乐", "派对交友"};
    private       String[]                data2      = new String[]{"不限", "今日活动", "预约活动"};
    /**
     * cid and atime come from the launching intent and are both sent as POST parameters;
     * requestData reads atime from this field but takes cid as an argument.
     */
    private       String                  cid;
    private       String                  atime;
    private       List<EventSortBean.ActivityBean> mDatas;
    private       EventsSortAdapter       eventsSortAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_sort);
        // Binding has to happen before txtTitle is used on the next line, because the bound fields
        // are null until then.
        ButterKnife.bind(this);
        txtTitle.setText("活动分类");
        initData();
    }

    private void initData() {
        // Expects the intent to carry extras: getExtras returns null when there are none, and the
        // getString calls below need a bundle.
        Bundle bundle = getIntent().getExtras();
        atime = bundle.getString("atime");
        cid = bundle.getString("cid");
        Log.i("Af", "initData: " + cid + "qqq+");
        requestData(cid);
        initListener();
    }

    /**
     * The request runs asynchronously. onError or onResponse fires later, so mDatas and the
     * adapter are set only once the reply arrives, and the list shows nothing until then.
     */
    private void requestData(String cid) {
        String url = "https://api.example/index.php/Home/Dandy/before";
        OkHttpUtils.post()//
                .url(url)//
                .addParams("atime", atime)//
                .addParams("cid", cid)//
                .build()//
                .execute(new EventSortCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: " + "失败");
                        Toast.makeText(EventSortActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(EventSortBean response, int id) {
                        Log.i(TAG, "onError: " + "成功");
                        // A missing activity array becomes an empty list, so the adapter always
                        // gets a non-null list.
                        if (response.getActivity()==null) {
                            mDatas = new ArrayList<EventSortBean.ActivityBean>();
                            initAdapter();
                        }else {
                            mDatas = response.getActivity();
                            initAdapter();

                        }
                    }
                });


    }

    private void initAdapter() {
        // Each call builds a new adapter over the current mDatas and installs it with a vertical
        // LinearLayoutManager, using the application context.
        eventsSortAdapter  = new EventsSortAdapter(getApplication(),mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(getApplication());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEventSort.setLayoutManager(manager);
        rvEventSort.addItemDecoration(new DividerItemDecoration(getApplication(), 1));
        rvEventSort.setAdapter(eventsSortAdapter);
    }

    private void initListener() {
    }

    /**
     * The view binder attaches this to the back button; finishing closes this screen.
     */
    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取Bundle里面的参数
     */
    public String getBundle() {
        // Returns an empty string when the intent has no extras; with extras but no entry under
        // TAG, Bundle.getString returns null instead.
        String cID = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cID = bundle.getString(TAG);
        }
        return cID;
    }
}
