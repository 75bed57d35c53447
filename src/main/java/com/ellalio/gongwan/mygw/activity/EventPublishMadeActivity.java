/*
 * Screen for filling in and publishing an event. onCreate inflates the layout, binds the views,
 * loads the venue values from the intent extras and wires the listeners. Tapping the type row
 * fetches a list and shows TypeDialog. A row click in that dialog stores the static crId and
 * writes the row's name into tvType. Each time field opens a picker that saves the chosen moment
 * as epoch seconds. The submit button runs its checks in a fixed order and only then calls
 * publish, which posts every value and closes the screen when the reply state is "1".
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.DividerItemDecoration;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.QuanZiListBean;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*活动**发布详情**填写详情页 */
public class EventPublishMadeActivity extends BaseActivity {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_epm_title)
    EditText etEpmTitle;
    @Bind(R.id.iv_epm)
    ImageView ivEpm;
    @Bind(R.id.tv_epm_event_type)
    TextView tvEpmEventType;
    @Bind(R.id.tv_epm_money)
    TextView tvEpmMoney;
    @Bind(R.id.et_epm_renshu)
    EditText etEpmRenshu;
    @Bind(R.id.et_epm_event_money)
    EditText etEpmEventMoney;
    @Bind(R.id.btn_putIn)
    Button btnPutIn;
    @Bind(R.id.tv_epm_name)
    TextView tvEpmName;

    /**
     * onViewClicked reloads these three strings from the edit texts at the start of every click,
     * so they hold the text as it was at the most recent click.
     */
    private String mTitle;
    private String mRenShu;
    private String mAllMoney;
    @Bind(R.id.rg1)
    RadioGroup rg1;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.tv_epm_begin_time)
    TextView tvEpmBeginTime;
    @Bind(R.id.tv_epm_over_time)
    TextView tvEpmOverTime;
    @Bind(R.id.tv_epm_close_time)
    TextView tvEpmCloseTime;


    private String aRefund = "";
    private String cid = "";
    /**
     * The time strings start empty, so the submit checks of length below 3 fail until a picker has
     * stored epoch seconds in them.
     */
    private String beginTime = "";
    private String overTime = "";
    private String aClosing = "";
    /**
     * Filled once from the intent extras in initData and shown on screen; pid, lat and lon are
     * sent again in publish.
     */
    private String price;
    private String name;
    private String img;
    private Dialog dateDialog;
    private String pid;
    private String lat;
    private String lon;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up views in it. initData
        // and initListener run after bind because they use the bound fields.
        setContentView(R.layout.activity_event_publish_made);
        ButterKnife.bind(this);
        txtTitle.setText("发布活动");
        initData();
        initListener();
    }

    private void initData() {
        // Limits the soft keyboard to phone-style digits. parseRenShu still handles any text that
        // does not parse as a number.
        etEpmEventMoney.setInputType(InputType.TYPE_CLASS_PHONE);
        etEpmRenshu.setInputType(InputType.TYPE_CLASS_PHONE);
        // rb1 is checked here before initListener attaches the listener, so aRefund has to be set
        // to "1" by hand to match.
        rg1.check(R.id.rb1);
        aRefund = "1";
        cid = "1";
        // Reads the launch extras under these keys. Bundle.getString gives null for any key that
        // is absent.
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getString("pid");
        price = bundle.getString("price");
        name = bundle.getString("name");
        img = bundle.getString("img");
        lat = bundle.getString("lat");
        lon = bundle.getString("lon");
        tvEpmMoney.setText("¥" + price);
        tvEpmName.setText(name);
        // img is a relative path appended to the server base URL.
        Glide.with(getApplication()).load("http://server.example/" + img).into(ivEpm);


    }

    private void initListener() {


        // rb1 maps aRefund to "1" and rb2 to "0". Any other id leaves it unchanged.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                if (checkedId == R.id.rb1) {
                    {
                        aRefund = "1";
                    }


                } else if (checkedId == R.id.rb2) {
                    aRefund = "0";
                }


            }
        });
//活动类型
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openType(tvType);
            }
        });
    }

    /**
     * Each tap sends a fresh POST with no parameters. The dialog appears only when the reply
     * parses and its state is "1". A network error is only logged and no dialog opens.
     */
    private void openType(final TextView tvType) {


        //圈子列表

        String url = "https://server.example/index.php/Home/Index/circle";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        QuanZiListBean lists = new Gson().fromJson(response, QuanZiListBean.class);

                        if (lists.getState() != null && "1".equals(lists.getState())) {
                            List<QuanZiListBean.ValueBean> value = lists.getValue();

                            // The dialog receives the parsed list and is shown through the
                            // activity's support fragment manager under a fixed tag.
                            TypeDialog instance = TypeDialog.getInstance(tvType, value);
                            instance.show(getSupportFragmentManager(), "TypeDialog");


                        }
                    }
                });


    }


    /**
     * Every bound click first re-reads the title, headcount and money text, trimmed, and then
     * dispatches on the view id.
     */
    @OnClick({R.id.imgbtn_back, R.id.et_epm_renshu, R.id.et_epm_event_money, R.id.btn_putIn, R.id.tv_epm_begin_time, R.id.tv_epm_over_time, R.id.tv_epm_close_time})
    public void onViewClicked(View view) {
        mRenShu
                = etEpmRenshu.getText().toString().trim();
        mTitle = etEpmTitle.getText().toString().trim();
        mAllMoney = etEpmEventMoney.getText().toString().trim();

            switch (view.getId()) {
                case R.id.imgbtn_back:
                    finish();
                    break;

                case R.id.tv_epm_begin_time:
                    Log.i(TAG, "onViewClicked:  selectTime(tvEpmBeginTime);");
                    selectTime(tvEpmBeginTime);
                    break;
                case R.id.tv_epm_over_time:
                    selectTime(tvEpmOverTime);
                    break;
                case R.id.tv_epm_close_time:
                    selectTime(tvEpmCloseTime);
                    break;
                case R.id.et_epm_renshu:
                    break;
                case R.id.et_epm_event_money:
                    break;
                case R.id.btn_putIn:


                    // Validation runs only when LoginUtils.goToLigIn returns false.
                    if (!LoginUtils.goToLigIn(this)) {

                        // The checks run in order and the first one that fails shows its toast and
                        // stops: title, type text, begin, end and closing times, headcount range,
                        // headcount present, money present. Examples: "0" gives 0, and "abc" gives
                        // -1 from parseRenShu, so both hit the range toast. "150" is over 100. ""
                        // skips the range check and gets the enter-headcount toast. "50" passes.
                        if (TextUtils.isEmpty(mTitle)) {
                            setToast("请输入活动标题");
                        } else if (TextUtils.isEmpty(tvType.getText().toString())) {
                            setToast("请选择活动类型");
                        } else if (beginTime.length() < 3) {
                            setToast("请选择活动开始时间");
                        } else if (overTime.length() < 3) {
                            setToast("请选择活动结束时间");
                        } else if (aClosing.length() < 3) {
                            setToast("请选择活动截止时间");
                        } else if (!TextUtils.isEmpty(mRenShu) && (parseRenShu(mRenShu) <= 0 || parseRenShu(mRenShu) > 100)) {
                            setToast("人数不能为0且不能多于100");
                        } else if (TextUtils.isEmpty(mRenShu)) {
                            setToast("请输入活动人数");
                        } else if (TextUtils.isEmpty(mAllMoney)) {
                            setToast("请输入活动经费");
                        } else {
                            publish();
                        }
                    }

                    break;

            }

    }

    /**
     * Any text that Integer.parseInt rejects, including a value too large for an int, returns -1,
     * so it falls into the "<= 0" branch of the range check.
     */
    private static int parseRenShu(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void publish() {
        Log.i("onResponse", "publish" + beginTime);
        String url = "https://server.example/index.php/Home/Place/release_activity";
        // Sends a form POST. token and uid come from SPUtils with "" as the default, crId comes
        // from the type dialog, and the three times are epoch-second strings.
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aTitle", etEpmTitle.getText().toString())//活动标题
                .addParams("aRefund", aRefund)//退款规定
                .addParams("crId", crId)
                .addParams("aLon", lon)
                .addParams("aLat", lat)
                .addParams("beginTime", beginTime)
                .addParams("overTime", overTime)
                .addParams("number", mRenShu)//招募人数
                .addParams("price", mAllMoney)
                .addParams("aClosing", aClosing)
                .addParams("pid", pid)
                .build()
                .execute(new Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole response body once as a string and hands it to
                        // onResponse.
                        String string = response.body().string();
                        return string;
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.i("onResponse", String.valueOf(e.getMessage()));
                    }

                    // Expects a JSON object with "state" and "msg". If either key is missing,
                    // getString throws, the stack trace is printed and the screen stays open.
                    // State "1" shows msg with a review notice and finishes. Any other state shows
                    // msg alone.
                    @Override
                    public void onResponse(String response, int id) {

                        Log.i("onResponse1", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            if ("1".equals(state)) {
                                setToast(msg + ",正在审核中...");
                                finish();
                            } else {
                                setToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });


    }

    /**
     * Builds a new picker on every call. The selected date is shown as "yyyy-MM-dd HH:mm" and
     * stored as whole epoch seconds in the field that matches the view.
     */
    public void selectTime(final TextView view) {


        TimePickerView pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        String str = sdf.format(date);
                        view.setText(str);

                        // The switch keys on the TextView id, so one method serves all three time
                        // fields. Any other id only updates the displayed text.
                        switch (view.getId()) {

                            case R.id.tv_epm_begin_time:
                                // Integer division drops the milliseconds. For example, getTime()
                                // of 1234567 gives "1234", which is long enough to pass the length
                                // check.
                                beginTime = date.getTime() / 1000 + "";
                                Log.i(TAG, "onTimeSelect: " + beginTime);
                                break;
                            case R.id.tv_epm_over_time:
                                overTime = date.getTime() / 1000 + "";
                                break;
                            case R.id.tv_epm_close_time:
                                aClosing = date.getTime() / 1000 + "";
                                break;

                            default:
                                break;
                        }


                    }
                }).build();

        // show returns before the user picks anything, so the log below prints the values from
        // before this selection.
        pvTime.show();

        Log.i(TAG, "selectTime: " + beginTime + " as " + overTime + " asd " + aClosing);
    }


    /**
     * Written by the dialog's row click and read by publish. Because it is static, it keeps its
     * value across instances of the activity until another row is picked.
     */
    private static String crId = "";

    /**
     * Static nested fragment, so it can be created with no enclosing activity instance.
     */
    public static class TypeDialog extends BaseCircleDialog {

        private PublishTypeAdapter publishTypeAdapter;
        private TextView mTvType;
        /**
         * getInstance stores the list here statically and onActivityCreated reads it, so the most
         * recent getInstance call decides which list any open dialog shows.
         */
        private static List<QuanZiListBean.ValueBean> values;


        /**
         * The dialog is set so that neither back nor an outside touch closes it, centred, with a
         * width factor of 1; it closes only through a row click.
         */
        public static TypeDialog getInstance(TextView tvType, List<QuanZiListBean.ValueBean> value) {
            TypeDialog dialogFragment = new TypeDialog();
            dialogFragment.setCanceledBack(false);
            dialogFragment.setCanceledOnTouchOutside(false);
            dialogFragment.setGravity(Gravity.CENTER);
            dialogFragment.setWidth(1f);
            dialogFragment.mTvType = tvType;
            values = value;
            return dialogFragment;
        }

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.dialog_type1, container, false);


            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The list is set up here because getView() returns the layout that createView
            // inflated. Rows are stacked vertically with dividers between them.
            RecyclerView rvType = (RecyclerView) getView().findViewById(R.id.rv_type);

            publishTypeAdapter = new PublishTypeAdapter(getActivity(), values);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvType.setLayoutManager(layoutManager);

            rvType.addItemDecoration(new DividerItemDecoration(
                    getActivity(), LinearLayoutManager.VERTICAL));
            rvType.setAdapter(publishTypeAdapter);


        }

        /**
         * A non-static inner class, so a row click can call the dialog's getActivity() and
         * dismiss().
         */
        protected class PublishTypeAdapter extends RecyclerView.Adapter<PublishTypeAdapter.MyViewHolder> {


            public PublishTypeAdapter(FragmentActivity activity, List<QuanZiListBean.ValueBean> values) {
                context = activity;
                mValues = values;
            }

            Context context;
            List<QuanZiListBean.ValueBean> mValues;

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_typelist, parent, false));
                return holder;
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {

                final QuanZiListBean.ValueBean valueBean = mValues.get(position);
                // The icon is loaded only when the small image path is non-empty.
                if (valueBean.getCrSmallImg().length() > 0) {
                    Glide.with(context).load("http://server.example/" + valueBean.getCrSmallImg()).into(holder.typeIv);
                }

                holder.typeTv.setText(valueBean.getCrName());

                // A click stores the row's id in crId and writes its name into the activity's
                // tvType, which the submit check reads. The cast assumes the host is
                // EventPublishMadeActivity.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        crId = valueBean.getCrId();

                        ((EventPublishMadeActivity) getActivity()).tvType.setText(valueBean.getCrName());

                        dismiss();
                    }
                });

            }

            @Override
            public int getItemCount() {
                // A null list gives zero rows, so the dialog still opens, with an empty list.
                return mValues != null ? mValues.size() : 0;
            }


            public class MyViewHolder extends RecyclerView.ViewHolder {

                @Bind(R.id.type_iv)
                ImageView typeIv;
                @Bind(R.id.type_tv)
                TextView typeTv;

                public MyViewHolder(View itemView) {
                    super(itemView);

                    // Binds typeIv and typeTv from the row view that was passed in.
                    ButterKnife.bind(this, itemView);
                }
            }
        }
    }
}
