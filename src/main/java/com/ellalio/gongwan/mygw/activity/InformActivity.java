/*
 * Screen for reporting an activity: it reads the activity's id, title and image path from the
 * launching intent, shows the title and image, and posts the user's report text to the server.
 * ButterKnife.bind in onCreate must run before initData, since initData writes into the bound
 * views. Submitting checks login first, then non-empty text, and only then sends the request. A
 * reply whose state is "1" closes the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.yixia.camera.util.Log;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InformActivity extends BaseActivity {
	private String TAG = getClass().getName();
	@Bind(R.id.txt_title)
	TextView txtTitle;
	@Bind(R.id.iv_event)
	ImageView ivEvent;
	@Bind(R.id.tv_event_title)
	TextView tvEventTitle;
	@Bind(R.id.et_inform_details)
	EditText etInformDetails;
	@Bind(R.id.imgbtn_back)
	ImageButton imgbtnBack;
	@Bind(R.id.tv_putin)
	Button tvPutin;
	private String mContent;
	private String aid;
	private String title;
	private String img;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inform);
		ButterKnife.bind(this);
		txtTitle.setText("活动举报");
		initData();
	}

	private void initData() {
		// The launching intent is expected to carry aid, title and img as string extras, and img
		// is dereferenced just below.
		Bundle bc = getIntent().getExtras();
		aid = bc.getString("aid");
		title = bc.getString("title");
		img = bc.getString("img");

		//赋值操作
		tvEventTitle.setText(title);
		// With an empty image path no load is started, so ivEvent keeps whatever its layout shows.
		if (img.length()>0){
			Glide.with(getApplication())
					.load("http://api.example/" + img)
					.into(ivEvent);
		}
	}

	@OnClick({R.id.tv_putin, R.id.imgbtn_back, R.id.et_inform_details})
	public void onViewClicked(View view) {
		// The binder also sends clicks on the details field here, but no case matches its id, so
		// those clicks do nothing.
		switch (view.getId()) {
			case R.id.tv_putin:
				// Submission goes ahead only when LoginUtils.goToLigIn returns false.
				if (!LoginUtils.goToLigIn(this)) {
					if (TextUtils.isEmpty(etInformDetails.getText().toString())) {
						setToast("请输入举报内容");
					} else {
						putIn();
					}
				}
				break;
			case R.id.imgbtn_back:
				finish();
				break;
		}
	}

	//提交举报
	private void putIn() {
		String url = "https://api.example/index.php/Home/Activity/activity_report";
		Log.i("RequestData", aid + "aid");

		// Token and uid come from SPUtils and default to empty strings when unset; aid, title and
		// img are the values taken from the intent.
		OkHttpUtils.post()
				.url(url)
				.addParams("token", SPUtils.getString(getApplication(), "userToken",""))
				.addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
				.addParams("aid", aid)
				.addParams("arTitle", title)
				.addParams("arContent", etInformDetails.getText().toString())
				.addParams("arImg", img)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.i(TAG, "onResponse: 失败");
						setToast("举报提交失败，请稍后重试");
					}

					@Override
					public void onResponse(String response, int id) {
						// A reply such as state "1" with a msg shows that msg and closes the
						// screen. Any other state shows msg and leaves the screen open for another
						// try. A missing msg or state key throws JSONException, which shows the
						// failure toast instead.
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(response);
							String msg = jsonObject.getString("msg");
							Log.i(TAG, "onResponse: 成功");
							setToast(msg);
							if ("1".equals(jsonObject.getString("state"))) {
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							setToast("举报提交失败，请稍后重试");
						}


					}
				});
	}
}
