/*
 * Screen for reporting a place. It reads a serialized PlaceBean from the launching intent's
 * extras, shows the place's name, browse count, finder nickname and image, and posts the user's
 * typed report text to a report endpoint. The request carries the uid and token stored in SPUtils.
 * Control runs onCreate, then view binding, then initData; submission starts only from the submit
 * click, which rejects blank text before calling putIn. The response callback shows the server's
 * message and closes the screen only when the returned state is "1".
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.WanQuDetailPersonBean;
import com.ellalio.gongwan.mygw.bean.WanQuInformBean;
import com.ellalio.gongwan.mygw.calback.WanQuInformCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class WanQuInformActivity extends BaseActivity {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_wq_inform)
    ImageView ivWqInform;
    @Bind(R.id.tv_wq_inform_name)
    TextView tvWqInformName;
    @Bind(R.id.tv_wq_inform_renshu)
    TextView tvWqInformRenshu;
    @Bind(R.id.tv_wq_inform_finder)
    TextView tvWqInformFinder;
    @Bind(R.id.rv_wq_inform_finder)
    RelativeLayout rvWqInformFinder;
    @Bind(R.id.et_inform_details)
    EditText etInformDetails;
    @Bind(R.id.tv_putin)
    Button tvPutin;
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getName();
    /**
     * Set once in initData and read again by putIn for the title, image and pid, so putIn relies
     * on initData having already run.
     */
    private WanQuDetailPersonBean.PlaceBean placeBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanqu_inform);
        // Binding has to follow setContentView so the required views exist; initData then writes
        // into those bound fields.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        Bundle mBundle = getIntent().getExtras();
        // Expects the launcher to put a Serializable PlaceBean under the key "placeBean"; the cast
        // assumes exactly that type.
        placeBean = (WanQuDetailPersonBean.PlaceBean) mBundle.getSerializable("placeBean");

        Log.i(TAG, "initData: " + placeBean.getNickname());
        tvWqInformFinder.setText(placeBean.getNickname());
        tvWqInformRenshu.setText("浏览数：" + placeBean.getBrowse());
        tvWqInformName.setText(placeBean.getPName());
        // The image path is appended to a fixed host prefix. putIn sends the same full string as
        // prImg, so the report points at the image shown here.
        Glide.with(getApplication()).load("http://api.playzone.example/" + placeBean.getPImg()).into(ivWqInform);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Passing flags of 0 hides the keyboard for the details field's window without any extra
        // hide condition.
        imm.hideSoftInputFromWindow(etInformDetails.getWindowToken(), 0);
    }

    /**
     * Posts the report as form parameters and handles the result asynchronously. uid and token
     * fall back to empty strings when nothing is stored, and WanQuInformCallback parses the reply
     * into a WanQuInformBean.
     */
    private void putIn(String mInformDetails) {
        String url = "https://api.playzone.example/index.php/Home/Place/place_report";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("prTitle", placeBean.getPName())
                .addParams("prImg", "http://api.playzone.example/" + placeBean.getPImg())
                .addParams("prContent", mInformDetails)
                .addParams("pid", placeBean.getPid())
                .build()
                .execute(new WanQuInformCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse failure only logs and toasts, and the screen stays
                        // open so the text can be submitted again.
                        Log.e(TAG, "onError: ", e);
                        setToast("提交失败");
                    }

                    @Override
                    public void onResponse(WanQuInformBean response, int id) {
                        // A null state gives the generic failure toast. A state of "1" shows the
                        // server message and finishes the screen. Any other state shows the server
                        // message and keeps the form open.
                        if (response.getState() != null) {
                            if ("1".equals(response.getState())) {
                                setToast(response.getMsg());
                                finish();
                            } else {
                                setToast(response.getMsg());
                            }

                        } else {
                            setToast("提交失败");
                        }
                    }
                });
    }

    @OnClick({R.id.imgbtn_back, R.id.rv_wq_inform_finder, R.id.et_inform_details, R.id.tv_putin})
    public void onViewClicked(View view) {
        String mInformDetails;
        // Only the back and submit ids do anything; the finder row and details field cases fall
        // through to break.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.rv_wq_inform_finder:
                break;
            case R.id.et_inform_details:
                break;
            case R.id.tv_putin:
                // The text is trimmed, so whitespace-only input counts as empty. For example, "
                // " becomes "", TextUtils.isEmpty is true, and a prompt is toasted without
                // anything being posted.
                mInformDetails = etInformDetails.getText().toString().trim();
                if (TextUtils.isEmpty(mInformDetails)) {
                    setToast("请输入举报内容");
                    break;
                }
                putIn(mInformDetails);
                break;

        }
    }
}
