/*
 * Collects a user-built event and uploads it as one multipart POST: title, cover image, refund
 * choice, three times, head count, place, fee, notes, category and a rich-text description. Text
 * inputs are read from the bound views only at publish time. Refund flag, times, category id and
 * coordinates are cached in fields as the user picks them. The description and coordinates travel
 * through SPUtils preference keys "html", "maplat" and "maplon". initData and onDestroy clear
 * those keys, and onResume reloads them each time the fragment returns to the front, so values
 * stored while another screen was open reach the form. A reply with state "1" from the publish
 * call finishes the host activity.
 */
package com.ellalio.gongwan.mygw.fragment.EventPubliash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.gx.richtextlibrary.RichTextView;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.WanQuEdit1Activity;
import com.ellalio.gongwan.mygw.activity.MapGaoDe1Activity;
import com.ellalio.gongwan.mygw.adapter.DividerItemDecoration;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.QuanZiListBean;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动基础信息
 */

public class DIYPublishFragment extends BaseFragment {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.rg1)
    RadioGroup rg1;
    @Bind(R.id.btn_event_publish)
    Button btnEventPublish;
    @Bind(R.id.select_time)
    LinearLayout select_time;
    @Bind(R.id.start_time)
    TextView start_time;
    @Bind(R.id.stop_time)
    TextView stop_time;
    @Bind(R.id.abort_time)
    TextView abort_time;
    @Bind(R.id.et_renshu)
    EditText et_renshu;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.et_notice)
    EditText et_notice;
    @Bind(R.id.iv_iwpw)
    ImageView ivIwpw;
    @Bind(R.id.loading_richtext)
    RichTextView loadingRichtext;
    @Bind(R.id.wanquedit)
    TextView wanquedit;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.end_time)
    LinearLayout endTime;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.tv_clause)
    TextView tvClause;

    /**
     * Holds "1" or "0" exactly as sent to the server. initData sets "1" to match the pre-checked
     * rb1, and the radio listener keeps it in step afterwards.
     */
    private String aRefund="";
    /**
     * beginTime, overTime and aClosing hold Unix times in whole seconds as strings, and stay ""
     * until a picker sets them. The publish checks treat any value shorter than 3 characters as
     * not chosen.
     */
    private String beginTime = "";
    private String overTime = "";
    private String aClosing = "";
    /**
     * Static, so the static TypeDialog's row click can write it directly. The value is shared by
     * every instance of this fragment and survives from one instance to the next within the
     * process.
     */
    private static String crId = "";
    /**
     * mLat and mLon stay 0.0 until onResume parses a stored coordinate. Otherwise they keep the
     * last value that parsed.
     */
    private double mLat;
    private double mLon;
    /**
     * The chosen cover image. publish is reached only when it is non-null, and it is uploaded
     * under aImg.
     */
    private File file;
    private static final int IMAGE = 1;
    private String filePath;
    private String describe = "";
    /**
     * The rich-text description. It is reloaded from the "html" preference in onResume and handed
     * to the editor screen as its starting content.
     */
    private String html = "";
    @Bind(R.id.textView7)
    TextView textView7;
    final int REQUEST_CODE_TAKE_PICTURE = 2;
    final int RESULT_REQUEST_CODE = 3;

    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.fragment_iwp_event, null);
        return view;
    }

    /**
     * Clears the three preference keys so that a description or location left over from an earlier
     * form is not picked up by onResume, then renders the empty description.
     */
    @Override
    public void initData() {
        SPUtils.put(getContext(), "html", "");
        SPUtils.put(getContext(), "maplat", "");
        SPUtils.put(getContext(), "maplon", "");
        loadingRichtext.showContent(loadingRichtext,html);
        //报名退款
        rg1.check(R.id.rb1);
        aRefund = "1";
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb1) {
                    aRefund = "1";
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
     * Posts to the circle endpoint. If the Gson-parsed reply has state "1", it opens TypeDialog
     * with the reply's value list. The label is passed along so the dialog can write the chosen
     * name straight into it. A request error is only logged, so the picker stays closed and the
     * user sees no message.
     */
    private void openType(final TextView tvType) {
        String url = "https://api.example/index.php/Home/Index/circle";
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError: 请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                QuanZiListBean lists = new Gson().fromJson(response, QuanZiListBean.class);
                if (lists.getState() != null && "1".equals(lists.getState())) {
                    final List<QuanZiListBean.ValueBean> value = lists.getValue();
                    TypeDialog.getInstance(tvType, value).show(getActivity().getSupportFragmentManager(), "TypeDialog");
                }
            }
        });
    }

    /**
     * Fields are bound to the root that the base class returns, so they are usable only between
     * this call and the unbind in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A single handler for every clickable view, dispatched on id. The binder attaches it to the
     * same eight ids listed here.
     */
    @OnClick({R.id.start_time, R.id.iv_iwpw, R.id.et_address, R.id.wanquedit, R.id.stop_time, R.id.abort_time, R.id.btn_event_publish, R.id.select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                selectTime(start_time);
                break;
            case R.id.iv_iwpw:
                selectImg();
                break;
            // The map screen is started with the typed address, not for a result. The coordinates
            // come back only through the "maplat" and "maplon" preferences that onResume reads.
            case R.id.et_address:
                Log.i(TAG, "crid: "+crId);
                Intent mapIntent = new Intent(activity, MapGaoDe1Activity.class);
                mapIntent.putExtra("address", et_address.getText().toString());
                startActivity(mapIntent);
                break;
            // The editor receives the current html so it can continue from the existing text.
            // onResume later reloads the "html" preference into html.
            case R.id.wanquedit:
                Intent editIntent = new Intent(activity, WanQuEdit1Activity.class);
                editIntent.putExtra("html", html);
                startActivity(editIntent);
                break;
            case R.id.stop_time:
                selectTime(stop_time);
                break;
            case R.id.abort_time:
                selectTime(abort_time);
                break;
            // Checks the required inputs in a fixed order and shows a toast for the first one that
            // is missing. publish runs only after every check passes, so by then file is non-null
            // and all three times have been picked.
            case R.id.btn_event_publish:
                if (file == null) {
                    setToast("请选择图片");
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    setToast("请输入活动标题");
                } else if (beginTime.length() < 3) {
                    setToast("请选择活动开始时间");
                } else if (overTime.length() < 3) {
                    setToast("请选择活动结束时间");
                } else if (aClosing.length() < 3) {
                    setToast("请选择活动截止时间");
                } else if (TextUtils.isEmpty(et_renshu.getText().toString())) {
                    setToast("请输入活动人数");
                } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                    setToast("请输入活动地点");
                } else if (TextUtils.isEmpty(tvType.getText().toString())) {
                    setToast("请选择活动类型");
                } else if ((mLat + "") == "" || (mLon + "") == "") {
                    Toast.makeText(activity, "没有获得准确的地址定位", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_money.getText().toString())) {
                    setToast("请输入活动经费");
                } else if (TextUtils.isEmpty(et_notice.getText().toString())) {
                    setToast("请输入活动须知");
                } else if (TextUtils.isEmpty(html)) {
                    Toast.makeText(activity, "请编辑玩区特色", Toast.LENGTH_SHORT).show();
                } else {

                    Log.i(TAG, "onViewClicked: "+crId);
                    publish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows an action sheet. Position 0 captures a photo and position 1 picks from the gallery;
     * both crop to the ratio from getCropOptions and write to a fresh file from getFiles. Any
     * other position is ignored. The result arrives in takeSuccess.
     */
    private void selectImg() {
        AlertView mAlertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, activity, AlertView.Style.ActionSheet, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        getTakePhoto().onPickFromCaptureWithCrop(getFiles(),getCropOptions());

                        break;
                    case 1:
                        getTakePhoto().onPickFromGalleryWithCrop(getFiles(),getCropOptions());
                        break;
                    default:
                        break;
                }
            }
        });
        mAlertView.show();
    }

    /**
     * Builds a new target path named after the current millisecond under Constants.ROOT_FILE, in
     * temp/.nomedia. At 12345 ms, for example, the name is 12345.jpg. Only the parent folders are
     * created here, not the file itself.
     */
    public Uri getFiles(){
        File file=new File(Constants.ROOT_FILE,"/temp/.nomedia/"+System.currentTimeMillis()+".jpg");


        if(!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imageUri=Uri.fromFile(file);


        return imageUri;
    }
    /**
     * An aspect of 25:15 reduces to 5:3, so a crop 500 pixels wide is 300 high.
     * setWithOwnCrop(true) selects the TakePhoto library's built-in cropper.
     */
    public CropOptions getCropOptions(){

        CropOptions.Builder builder=new CropOptions.Builder();

        builder.setAspectX(25).setAspectY(15);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * For each returned image, stores its original path in filePath and file and loads it into
     * ivIwpw with Glide's disk cache switched off. If several images come back, the last one
     * becomes the upload and the last one shown.
     */
    @Override
    public void takeSuccess(TResult result){
        File fileNew=new File(getFiles().getPath());
        for (int i = 0; i < result.getImages().size(); i++) {
            Log.i("takeSuccess",result.getImages().get(i).getOriginalPath());
            filePath = result.getImages().get(i).getOriginalPath();
            file = new File(filePath);

            // 加载本地图片
            Glide.with(this).load(filePath).diskCacheStrategy( DiskCacheStrategy.NONE ).into(ivIwpw);

        }
    }

    /**
     * Sends every form value plus the stored token and uid as one multipart POST, with the image
     * under aImg. Coordinates are sent as decimal strings, so "0.0" goes out when none was stored.
     * On state "1" it shows the server message, clears the stored coordinates and finishes the
     * host activity. Any other state only shows the message.
     */
    private void publish() {
        Log.i("onResponse", "publish");
        Log.i(TAG, "onResponse: " + beginTime);

        String url = "https://api.example/index.php/Home/Activity/publish";
        OkHttpUtils.post().url(url)
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))    //token
                .addParams("uid", SPUtils.getString(getActivity(),"uid",""))    //uid
                .addParams("aTitle", etName.getText().toString())    //活动标题
                .addParams("aRefund",aRefund)
                .addParams("crId", crId)   //圈子id
                .addParams("aLon", mLon + "")   //经度
                .addParams("aLat", mLat + "")   //纬度
                .addParams("beginTime", beginTime)   //开始时间
                .addParams("overTime", overTime)   //结束时间
                .addParams("number", et_renshu.getText().toString())   //人数
                .addParams("place", et_address.getText().toString())   //地址
                .addParams("price", et_money.getText().toString())    //金额
                .addParams("notice", et_notice.getText().toString())    //须知
                .addParams("aClosing", aClosing)   //活动截止时间
                .addParams("describe", html)   //活动详情
                .addFile("aImg", file.getName(), file)  //图片
                .build()
                .execute(

                        new Callback<String>() {
                            // Reads the whole response body as text, which onResponse then parses
                            // as JSON.
                            @Override
                            public String parseNetworkResponse(Response response,int id) throws Exception{
                                return response.body().string();
                            }
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.i("onResponse",String.valueOf(e.getMessage()));
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                Log.i("onResponse1",response);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response);
                                    // getString throws JSONException when state or msg is missing,
                                    // so such a reply ends in the catch block with no toast.
                                    String state = jsonObject.getString("state");
                                    String msg = jsonObject.getString("msg");
                                    if ("1".equals(state)) {
                                        setToast(msg);
                                        Log.i(TAG, "onResponse: " + beginTime);
                                        SPUtils.put(getContext(), "maplat", "");
                                        SPUtils.put(getContext(), "maplon", "");
                                        getActivity().finish();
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
     * Opens a date-time picker. On selection it shows the time as yyyy-MM-dd HH:mm in the tapped
     * view and stores Unix seconds in the field matching that view's id. For example, a Date of
     * 1234567890999 ms stores "1234567890". Any other view gets only the text.
     */
    public void selectTime(final TextView view) {
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The displayed text uses the device's default time zone, while the stored seconds
                // do not depend on any zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String str = sdf.format(date);
                view.setText(str);
                switch (view.getId()) {
                    case R.id.start_time:
                        beginTime = date.getTime() / 1000 + "";
                        break;
                    case R.id.stop_time:
                        overTime = date.getTime() / 1000 + "";
                        break;
                    case R.id.abort_time:
                        aClosing = date.getTime() / 1000 + "";
                        break;
                    default:
                        break;
                }
            }
        })
                .build();
        pvTime.show();
    }

    /**
     * 封装一个自定义的BaseCircleDialog
     */
    public static class TypeDialog extends BaseCircleDialog {
        /**
         * The fragment's type label, which a tapped row overwrites with the category name.
         */
        private TextView mTvType;
        /**
         * Static, so it is shared by all TypeDialog instances. getInstance replaces it and
         * onActivityCreated reads it.
         */
        private static List<QuanZiListBean.ValueBean> values;
        private DIYPublishFragment.TypeDialog.PublishTypeAdapter publishTypeAdapter;

        /**
         * The dialog ignores the back key and outside touches, so in this code it closes only
         * through the row click's dismiss(). It is centred with a width factor of 1f.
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
            return inflater.inflate(R.layout.dialog_type1, container, false);
        }

        /**
         * The list is built here rather than in createView because getView() returns the inflated
         * layout only by this point. The adapter uses whatever list the static values holds at
         * this moment.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            RecyclerView rvType = (RecyclerView) getView().findViewById(R.id.rv_type);
            publishTypeAdapter = new DIYPublishFragment.TypeDialog.PublishTypeAdapter(getActivity(), values);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvType.setLayoutManager(layoutManager);
            rvType.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            rvType.setAdapter(publishTypeAdapter);
        }

        /**
         * Declared as an inner class so a row click can reach the enclosing dialog's mTvType and
         * dismiss().
         */
        protected class PublishTypeAdapter extends RecyclerView.Adapter<DIYPublishFragment.TypeDialog.PublishTypeAdapter.MyViewHolder> {

            Context context;
            List<QuanZiListBean.ValueBean> mValues;

            public PublishTypeAdapter(FragmentActivity activity, List<QuanZiListBean.ValueBean> values) {
                context = activity;
                mValues = values;
            }

            @Override
            public DIYPublishFragment.TypeDialog.PublishTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                DIYPublishFragment.TypeDialog.PublishTypeAdapter.MyViewHolder holder = new DIYPublishFragment.TypeDialog.PublishTypeAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_typelist, parent, false));
                return holder;
            }

            @Override
            public void onBindViewHolder(DIYPublishFragment.TypeDialog.PublishTypeAdapter.MyViewHolder holder, int position) {
                // Loads the icon only when crSmallImg is non-empty, prefixing the server host to
                // that relative path. A row click copies crId into the fragment's static field,
                // sets the label and closes the dialog.
                final QuanZiListBean.ValueBean valueBean = mValues.get(position);
                if (valueBean.getCrSmallImg().length() > 0) {
                    Glide.with(context).load("http://api.example/" + valueBean.getCrSmallImg()).into(holder.typeIv);
                }
                holder.typeTv.setText(valueBean.getCrName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        crId = valueBean.getCrId();
                        mTvType.setText(valueBean.getCrName());
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list shows as an empty list instead of throwing.
                return mValues != null ? mValues.size() : 0;
            }

            public
            class MyViewHolder extends RecyclerView.ViewHolder {

                @Bind(R.id.type_iv)
                ImageView typeIv;
                @Bind(R.id.type_tv)
                TextView typeTv;

                /**
                 * Binding here means typeIv and typeTv are set before onBindViewHolder uses them.
                 */
                public MyViewHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }
            }
        }
    }

    /**
     * Runs each time the fragment returns to the front, so the description and coordinates are
     * reloaded and the rich text is redrawn. A stored value that Double.parseDouble rejects throws
     * NumberFormatException. The catch then ends the block, so a bad latitude also skips the
     * longitude, and both fields keep their earlier values.
     */
    @Override
    public void onResume() {
        super.onResume();
        html = (String) SPUtils.get(getContext(), "html", "");
        loadingRichtext.showContent(loadingRichtext,html);
        try {
            String Lat = (String) SPUtils.get(getContext(), "maplat", "");
            if(Lat!="") {
                mLat = Double.parseDouble(Lat);
            }
            String Lon = (String) SPUtils.get(getContext(), "maplon", "");
            if(Lon!=null){
                mLon = Double.parseDouble(Lon);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    /**
     * Clears the shared keys so the next form starts without this one's description or location.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SPUtils.put(getContext(), "html", "");
        SPUtils.put(getContext(), "maplat", "");
        SPUtils.put(getContext(), "maplon", "");
    }
}
