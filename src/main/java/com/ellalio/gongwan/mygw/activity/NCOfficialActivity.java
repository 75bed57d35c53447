/*
 * Lists official notices fetched from a web API and opens a detail screen for the one the user
 * taps. onCreate binds the views, then initData creates the empty list and adapter, starts the
 * POST request and calls initListener. The request callback parses the JSON body with Gson,
 * appends the notices to mDatas (the list handed to the adapter) and refreshes the adapter. A tap
 * reads that entry's content URL and time and passes them to NCOfficialDetailActivity under the
 * keys content_url and time.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.NCOfficialAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.Notice;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NCOfficialActivity extends BaseActivity {
    /**
     * The log tag is the fully qualified class name.
     */
    private String TAG = getClass().getName();
    @Bind(R.id.recV_nc_official)
    RecyclerView recVNcOfficial;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    private List<Notice.ValueBean> mDatas;
    private NCOfficialAdapter ncOfficialAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nc_offcial);
        ButterKnife.bind(this);
        txtTitle.setText("官方公告");
        initData();
    }

    private void initData() {
        // initAdapter must run before notice, because the response callback adds to mDatas and
        // notifies ncOfficialAdapter, and initAdapter is what creates both.
        initAdapter();
        notice();
        initListener();
    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        ncOfficialAdapter = new NCOfficialAdapter(getApplication(), mDatas);
        LinearLayoutManager lnm = new LinearLayoutManager(getApplication());
        lnm.setOrientation(LinearLayoutManager.VERTICAL);
        recVNcOfficial.setLayoutManager(lnm);
        recVNcOfficial.setAdapter(ncOfficialAdapter);
        ncOfficialAdapter.setOnItemClickListener(new NCOfficialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String contentUrl = mDatas.get(position).getContentUrl();
                // NCOfficialDetailActivity reads exactly these two keys from its extras.
                Bundle bundle = new Bundle();
                bundle.putString("content_url", contentUrl);
                bundle.putString("time",mDatas.get(position).getOnTime());
                openActivity(NCOfficialDetailActivity.class, bundle);
            }
        });
    }

    private void initListener() {

    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    private void notice() {
        String url = "https://gwapi.example/index.php/Home/Official/officialNotice";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception {
                        // The whole body is read as one string, and that string is what onResponse
                        // receives.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only logs and shows a toast. The list stays as it was,
                        // which is empty on the first load.
                        Log.i(TAG, e.getMessage() + e.toString() + "CCCCCCCCCCC");
                        setToast("加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Notice notice = new Gson().fromJson(response, Notice.class);

                        // Notices are added only when state is the string "1". Any other state
                        // leaves the list unchanged, though the raw response is still logged. With
                        // two notices in value, mDatas grows by two and a single
                        // notifyDataSetChanged redraws the whole list.
                        if (notice.getState().equals("1")) {
                            for (int k = 0; k < notice.getValue().size(); k++) {
                                mDatas.add(notice.getValue().get(k));
                            }
                            ncOfficialAdapter.notifyDataSetChanged();
                        }

                        Log.i(TAG, response);
                    }
                });
    }


}
