/*
 * Shows the user's hobbies and lets them change them, with the client allowing at most five
 * chosen. On creation it binds views, sets up two grids and calls hobby(), which posts to the
 * server and replaces both lists: hobbyList, the full catalog in rvIstRv2, and ShobbyList, the
 * chosen ones in rvIstRv1. Tapping a catalog entry calls hobbyAdd, and tapping a row's delete area
 * calls hobbyDel. Each changes ShobbyList only after the server answers with state "1", then
 * refreshes the upper grid and the "x/5" counter in tvIstNum.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.Hobby;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InterestActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;
    @Bind(R.id.rv_ist_rv1)
    RecyclerView rvIstRv1;
    @Bind(R.id.rv_ist_rv2)
    RecyclerView rvIstRv2;
    @Bind(R.id.tv_ist_num)
    TextView tvIstNum;
    private String TAG = this.getClass().getName();
    private Ist1Adapter ist1Adapter;
    private Ist2Adapter ist2Adapter;
    /**
     * Catalog of all hobbies. The adapters read this field at bind time, so hobby() can swap in a
     * new list and a notify call is enough.
     */
    private List<Hobby.HobbyBean> hobbyList = new ArrayList<>();
    /**
     * Hobbies the user has picked, shown in the upper grid; its size drives both the five-item
     * limit and the counter text.
     */
    private List<Hobby.ShobbyBean> ShobbyList = new ArrayList<>();
    private int dle_intex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        // Binding must come before the title and finish button are touched, since those fields are
        // null until then.
        ButterKnife.bind(this);

        // 设置顶部标题栏的布局
        txtTitle.setText("兴趣爱好");
        imgbtnFinish.setVisibility(View.VISIBLE);

        // 初始化数据
        initData();

        // 初始化适配器
        initAdapter();

        // 初始化监听
        initListener();

        // 获得详细内容
        hobby();
    }

    // 初始化数据
    private void initData() {

    }

    // 初始化适配器
    private void initAdapter() {
        // Both adapters are created here, before hobby() is called, because its response calls
        // notifyDataSetChanged on both of them.
        ist1Adapter = new Ist1Adapter();
        // Two columns for the chosen hobbies; the catalog grid below uses four.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getApplication(), 2);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        rvIstRv1.setLayoutManager(layoutManager1);
        rvIstRv1.setAdapter(ist1Adapter);


        ist2Adapter = new Ist2Adapter();
        GridLayoutManager layoutManager2 = new GridLayoutManager(getApplication(), 4);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rvIstRv2.setLayoutManager(layoutManager2);
        rvIstRv2.setAdapter(ist2Adapter);
    }

    // 初始化监听
    private void initListener() {

    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            // Additions and deletions were already sent to the server on each tap. Finishing
            // therefore only re-requests the list, shows a completion toast and closes without
            // waiting for the reply.
            case R.id.imgbtn_finish:
                hobby();
                setToast("信息修改完成");
                finish();
                break;
        }
    }

    // 已有爱好
    class Ist1Adapter extends RecyclerView.Adapter<Ist1Adapter.MyViewHolder1> {

        @Override
        public MyViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row's layout params are resolved against it.
            MyViewHolder1 rvHolder = new MyViewHolder1(LayoutInflater.from(getApplication()).inflate(R.layout.item_ist1, parent, false));
            return rvHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder1 holder, final int position) {
            // position is captured when the row is bound. After any change the whole list is
            // rebound by notifyDataSetChanged, so the captured index again matches ShobbyList.
            holder.tvIst1.setText(ShobbyList.get(position).getUhName());

            holder.rlIst1Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dle_intex = position;
                    // Sends the entry's id and leaves the row in place until the server confirms;
                    // hobbyDel then removes the entry by id, not by this position.
                    hobbyDel(ShobbyList.get(position).getUhId());
                }
            });

        }

        @Override
        public int getItemCount() {
            return ShobbyList.size();
        }

        public class MyViewHolder1 extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_ist1)
            TextView tvIst1;
            @Bind(R.id.rl_ist1_delete)
            RelativeLayout rlIst1Delete;

            public MyViewHolder1(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    // 兴趣爱好
    class Ist2Adapter extends RecyclerView.Adapter<Ist2Adapter.MyViewHolder2> {

        @Override
        public MyViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder2 holder = new MyViewHolder2(LayoutInflater.from(getApplication()).inflate(R.layout.item_ist2, parent, false));

            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder2 holder, final int position) {
            holder.checkBox.setText(hobbyList.get(position).getUhName());

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked against the current chosen count before any request.
                    // With 5 already chosen the tap only shows a toast; with 4 it sends hobbyAdd.
                    if (ShobbyList.size() < 5) {
                        // position is passed on so the success handler can copy this catalog
                        // entry's id and name into the chosen list.
                        hobbyAdd(hobbyList.get(position).getUhId(), position);
                    } else {
                        setToast("兴趣爱好最多5个");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return hobbyList.size();
        }

        public class MyViewHolder2 extends RecyclerView.ViewHolder {
            @Bind(R.id.item_interest)
            TextView itemInterest;
            @Bind(R.id.checkbox)
            CheckBox checkBox;

            public MyViewHolder2(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    // 添加兴趣爱好的接口
    private void hobbyAdd(String Id, final int position) {

        String url = "https://api.app-service.example//index.php/Home/User/hobby_add";

        // Form parameters are posted. token and uid come from SPUtils and become empty strings
        // when nothing is stored.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uhId", Id)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body goes to onResponse unparsed; the JSON is read there.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络请求失败");
                        Log.e(TAG, "hobby_add error", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // state and msg start empty. Unparseable JSON or a missing key therefore
                        // leaves state unequal to "1" and falls to the else branch.
                        String state = "";
                        String msg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            state = jsonObject.getString("state");
                            msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(state)) {
                            // On success a new chosen entry is built from the catalog item at the
                            // tapped position and appended. The counter then moves, for example,
                            // from 2 to 3, giving 已有爱好(3/5).
                            Hobby.HobbyBean hobbyBean = hobbyList.get(position);
                            Hobby.ShobbyBean bean = new Hobby.ShobbyBean();
                            bean.setUhId(hobbyBean.getUhId());
                            bean.setUhName(hobbyBean.getUhName());
                            ShobbyList.add(bean);
                            ist1Adapter.notifyDataSetChanged();
                            tvIstNum.setText("已有爱好(" + ShobbyList.size() + "/5)");
                        } else {
                            setToast(msg);
                            Log.i(TAG, response);
                        }
                    }
                });
    }

    // 获取兴趣爱好的接口
    private void hobby() {
        //创建URL
        String url = "https://api.app-service.example/index.php/Home/User/hobby";

        //创建OkhttpUrils对象 请求数据
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("hobby", "K歌")
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .build()
                .execute(new Callback<Hobby>() {
                    @Override
                    public Hobby parseNetworkResponse(Response response, int id) throws Exception {
                        // Gson maps the whole body to Hobby, whose state, msg and two lists feed
                        // onResponse.
                        return new Gson().fromJson(response.body().string(), Hobby.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络请求失败");
                        Log.e(TAG, "hobby error", e);
                    }

                    @Override
                    public void onResponse(Hobby response, int id) {
                        Log.i(TAG, response.getMsg() + response.getMsg());
                        if ("1".equals(response.getState())) {
                            // Both fields are replaced by the lists from the response rather than
                            // filled in place; the notify calls below make the adapters pick them
                            // up.
                            hobbyList = response.getHobby();
                            ShobbyList = response.getHobby_selected();

                            ist1Adapter.notifyDataSetChanged();
                            ist2Adapter.notifyDataSetChanged();
                            tvIstNum.setText("已有爱好(" + ShobbyList.size() + "/5)");
                        } else {
                            setToast(response.getMsg());
                        }
                    }
                });
    }

    // 删除兴趣爱好的接口
    private void hobbyDel(final String uhId) {

        String url = "https://api.app-service.example//index.php/Home/User/hobby_del";

        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uhId", uhId)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络请求失败");
                        Log.e(TAG, "hobby_del error", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The empty defaults again send a malformed reply to the else branch.
                        String msg = "";
                        String state = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            msg = jsonObject.getString("msg");
                            state = jsonObject.getString("state");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(state)) {
                            setToast(msg);
                            // Removes by id, not by position: the first entry whose uhId matches
                            // is dropped and the loop stops. For ids [a, b, c], deleting b removes
                            // index 1 and the counter becomes 2/5.
                            for (int i = 0; i < ShobbyList.size(); i++) {
                                if (uhId.equals(ShobbyList.get(i).getUhId())) {
                                    ShobbyList.remove(i);
                                    break;
                                }
                            }
                            // Only the chosen grid changes; the catalog grid is left as it was.
                            ist1Adapter.notifyDataSetChanged();
                            tvIstNum.setText("已有爱好(" + ShobbyList.size() + "/5)");
                        } else {
                            setToast(msg);

                        }
                    }
                });
    }
}
