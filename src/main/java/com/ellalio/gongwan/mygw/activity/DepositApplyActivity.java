/*
 * Runs a cash-withdrawal form. The user picks a bank, types the branch, account holder, card
 * number, amount and an SMS code, and the form posts them to the server. onCreate fills a
 * hard-coded list of bank names, then moneyBank swaps in the server's list so that picker
 * positions match entries in bean. The picker stores the chosen position in indexe, and commit
 * uses it to find the matching bankId. The verification button asks the server to send a code.
 * commit checks the fields in order and then calls tiXian, which closes the screen when the server
 * returns state 1. The city selector only fills the city text; none of tiXian's parameters come
 * from it.
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.bean.MoneyBankBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.utils.LogUtil;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositApplyActivity extends BaseActivity implements View.OnClickListener,OnAddressSelectedListener,AddressSelector.OnDialogCloseListener {
    /**
     * Holds the bank picker, rebuilt on each showChooseDialog call.
     */
    private Dialog xzDialog;
    private Button commit,verification_num;
    private EditText opening_bank,account_holder,bank_num,deposit_money,yanzhengma;
    private TextView bank_name,phone_num,city;
    private RelativeLayout rl_city,rl_bank_name;
    /**
     * Bank names shown in the picker, in the same order as bean.getValue(), so that a picker
     * position can be used as an index into the server's bank entries.
     */
    private List<String> constellations = new ArrayList<String>();
    private String TAG = "DepositApplyActivity";
    /**
     * Parsed bank-list response. It stays null until moneyBank answers, and is set to null when
     * that answer is not valid JSON.
     */
    private MoneyBankBean bean;
    /**
     * The city dialog most recently shown; onAddressSelected only writes the city text while this
     * is non-null.
     */
    private BottomDialog dialog;
    private ImageButton imgbtn_back;
    private TextView txt_title;
    /**
     * Picker position of the chosen bank, where -1 means none chosen yet. For example, picking the
     * third name sets 2, and commit then sends bean.getValue().get(2).getBankId().
     */
    private int indexe = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_apply);
        // initView must run first, because initClick registers listeners on the views that
        // initView looks up.
        initView();
        initClick();


        constellations.add("中国工商银行");
        constellations.add("中国建设银行");
        constellations.add("中国银行");
        constellations.add("中国农业银行");
        constellations.add("交通银行");
        constellations.add("招商银行");
        constellations.add("邮政储蓄银行");
        constellations.add("中国民生银行");
        constellations.add("浦发银行");
        constellations.add("兴业银行");
        // The request is asynchronous. Until it answers, the picker shows the hard-coded names and
        // commit stops at the data-failure toast because bean is still null.
        moneyBank();

    }

    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_bank_name.setOnClickListener(this);
        verification_num.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("现金申请");
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        rl_bank_name = (RelativeLayout) findViewById(R.id.rl_bank_name);
        opening_bank = (EditText) findViewById(R.id.opening_bank);
        account_holder = (EditText) findViewById(R.id.account_holder);
        bank_num = (EditText) findViewById(R.id.bank_num);
        deposit_money = (EditText) findViewById(R.id.deposit_money);
        phone_num = (TextView) findViewById(R.id.phone_num);
        bank_name = (TextView) findViewById(R.id.bank_name);
        verification_num = (Button) findViewById(R.id.verification_num);
        commit = (Button) findViewById(R.id.commit);
        city = (TextView) findViewById(R.id.city);
        yanzhengma = (EditText) findViewById(R.id.yanzhengma);
        // The phone number comes from the login JSON stored under "user". Any exception here, such
        // as a missing or unparsable value or a null arr, is swallowed, and phone_num keeps its
        // layout text.
        try {
            LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class);
            phone_num.setText(loginBean.getArr().getPhone());
        }catch (Exception e){

        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbtn_back:
                finish();
                break;
                case R.id.rl_city:
                    /*开户城市*/
                    showCityDialog();
                break;
                case R.id.rl_bank_name:
                    /*银行类型*/
                    showChooseDialog(constellations);
                break;
                case R.id.verification_num:
                    /*验证码*/
                    if (phone_num.getText().length()>3){
                        moneyCode();
                    }
                break;
                case R.id.commit:
                    /*提交申请*/
                    if (indexe == -1 || bank_name.getText().toString().equals("请选择开户行")){
                        setToast("请选择开户行");
                    }else if (TextUtils.isEmpty(opening_bank.getText())){
                        setToast("请输入开户行");
                    }else if (TextUtils.isEmpty(account_holder.getText())){
                        setToast("请输入开户人姓名");
                    }else if (TextUtils.isEmpty(bank_num.getText())){
                        setToast("请输入银行卡号");
                    }else if (TextUtils.isEmpty(deposit_money.getText())){
                        setToast("请输入提现金额");
                    }else if (TextUtils.isEmpty(yanzhengma.getText())){
                        setToast("请输入验证码");
                    }else if (bean == null || bean.getValue() == null || indexe >= bean.getValue().size()){
                        setToast("请求数据失败");
                    }else {
                        /*提现接口*/
                        if (indexe!=-1){

                        }
                        // bankId is taken from the server entry at the picked position; all other
                        // values are sent as the raw strings typed into the fields.
                        tiXian(yanzhengma.getText().toString(),bean.getValue().get(indexe).getBankId(),
                        opening_bank.getText().toString(),bank_num.getText().toString(),
                        account_holder.getText().toString(),deposit_money.getText().toString());
                    }
                break;
        }

    }
    /*开户城市的选择*/
    private void showCityDialog(){
        // A fresh dialog is built on each tap, and the field is replaced so that the selection
        // callback dismisses the latest one.
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        dialog.setTitle("选择城市");
        dialog.setIndicatorBackgroundColor(android.R.color.holo_blue_bright);
        dialog.setTextSelectedColor(android.R.color.holo_red_light);
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // These codes are only logged; only the names below reach the screen.
        String provinceCode = province == null ? "" : province.code;//省份
        String cityCode = city == null ? "" : city.code;//城市
        String countyCode = county == null ? "" : county.code;
        String streetCode = street == null ? "" : street.code;

        LogUtil.d("数据", "省份id=" + provinceCode);
        LogUtil.d("数据", "城市id=" + cityCode);
        LogUtil.d("数据", "乡镇id=" + countyCode);
        LogUtil.d("数据", "街道id=" + streetCode);
        // Joins the non-null level names with no separator. For example, province "A", city "B", a
        // null county and a null street give "AB".
        String chengshi = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name);
        // dialog is set in showCityDialog before the user can select anything, so in practice this
        // branch runs on every selection.
        if (dialog != null) {
            dialog.dismiss();
            LogUtil.d("数据","关闭dialog");
            this.city.setText(chengshi);
        }
    }

    @Override
    public void dialogclose() {

    }
    /*银行类型*/
    private void showChooseDialog(List<String> mlist) {
        final DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        // setSelection(1) highlights the second name at first. indexe only changes in
        // onDataSelected, so cancelling keeps any earlier choice.
        xzDialog = builder.setData(mlist).setSelection(1).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String itemValue, int position) {
                bank_name.setText(itemValue);
                // position indexes mlist, which is constellations, so it lines up with
                // bean.getValue() once the server list has loaded.
                indexe = position;
            }

            @Override
            public void onCancel() {

            }
        }).create();
        xzDialog.show();
    }

    /*验证码接口*/
    private void moneyCode(){
        String url = "https://api.example/index.php/Home/Money/code";
        // uid and token come from SharedPreferences, and an empty string is sent when either is
        // absent.
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(this,"uid",""))
                .addParams("token", SPUtils.getString(this,"userToken",""))
                .build().execute(new com.zhy.http.okhttp.callback.Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                setToast("请求数据失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG,response);
                try {
                    JSONObject object = new JSONObject(response);
                    String state = object.getString("state");
                    String msg = object.getString("msg");
                    // Either state shows the server's msg. A body that is not JSON, or that lacks
                    // state or msg, only prints a stack trace and shows nothing.
                    if (state.equals("1")){
                        setToast(msg);
                    }else {
                        setToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*提现接口*/
    private void tiXian(String code, final String bankId, final String zhiHang, final String bankNumber,
                        final String userName, final String tixianMoney){
        String url = "https://api.example/index.php/Home/Money/tixian";
        // Sends the stored credentials, the SMS code and the form values as POST form fields.
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(this,"uid",""))
                .addParams("token", SPUtils.getString(this,"userToken",""))
                .addParams("code",code).addParams("bankId",bankId)
                .addParams("zhiHang",zhiHang).addParams("bankNumber",bankNumber)
                .addParams("userName",userName).addParams("tixianMoney",tixianMoney)
                .build().execute(new com.zhy.http.okhttp.callback.Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                setToast("请求数据失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int state = object.getInt("state");
                    setToast(object.getString("msg"));
                    // On state 1 the server's message is shown and the activity finishes. Any
                    // other state keeps the form open so the user can correct it.
                    if (state ==1){
                        setToast(object.getString("msg"));
                        finish();
                    }else {
                        setToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i(TAG,response);
            }
        });
    }
    private void moneyBank(){
        String url = "https://api.example/index.php/Home/Money/bank";
        // A plain GET with no uid or token; the bank list does not depend on the user.
        OkHttpUtils.get().url(url).build().execute(new com.zhy.http.okhttp.callback.Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                setToast("请求数据失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG,response);
                try {
                    // Gson throws JsonSyntaxException on malformed text and returns null for empty
                    // input, so both cases reach the single null check below.
                    bean = new Gson().fromJson(response, MoneyBankBean.class);
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                if (bean == null) {
                    setToast("请求数据失败");
                    return;
                }
                if (bean.getState()==1){
                    // Clears and refills the list in server order so that picker position i maps
                    // to bean.getValue().get(i). An empty or null server list leaves the picker
                    // with no names at all.
                    constellations.clear();
                    if (bean.getValue()==null||bean.getValue().size()==0){

                    }else {
                        for (int i = 0; i < bean.getValue().size(); i++) {
                            constellations.add(bean.getValue().get(i).getBankName());
                        }
                    }
                }else {
                    // A non-1 state keeps whatever names were already in the picker and only shows
                    // the server's msg.
                    setToast(bean.getMsg());
                }
            }
        });
    }
}
