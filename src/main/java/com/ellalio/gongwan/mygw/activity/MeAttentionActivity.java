/*
 * Shows the user's followed people as a three-column staggered grid with pull-to-refresh and paged
 * loading. The refresh listener restarts at page 1, and the load-more listener asks for the next
 * page while fewer items are loaded than the server's total. yourself_follow posts the stored
 * token, uid and page number and appends the returned items. The adapter binds each row and posts
 * an unfollow request, removing the row when the server accepts it.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.MeAttentionBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MeAttentionActivity extends BaseActivity {
	private String TAG = "MeAttentionActivity";
	/**
	 * TOTAL_COUNTER holds the total from the last successful response, and mCurrentCounter counts
	 * the items appended since the last refresh; load-more compares the two. Both are static, so
	 * every instance of this activity shares them.
	 */
	private static int TOTAL_COUNTER = 0;
	private static int REQUEST_COUNT = 30;
	private static int mCurrentCounter = 0;
	private TextView txt_title;
	private ImageButton imgbtn_more;
	private ImageButton imgbtn_back;
	private LRecyclerView mRecyclerView = null;
	private DataAdapter mDataAdapter = null;
	private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
	/**
	 * 1-based page number sent as parameter p; it is raised before a load-more request and stepped
	 * back when that request fails.
	 */
	private int number = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_attention);

		// initView must run first, because initClick and initListView use the views it looks up.
		initView();
		initClick();
		initListView();
	}

	private void initClick() {
		imgbtn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {

		txt_title = (TextView) findViewById(R.id.txt_title);
		imgbtn_more = (ImageButton) findViewById(R.id.imgbtn_more);
		imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);

		txt_title.setText("我的喜欢");
		imgbtn_more.setVisibility(View.GONE);
		mRecyclerView = (LRecyclerView) findViewById(R.id.list);
	}

	private void initListView() {
		mDataAdapter = new DataAdapter(this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		// 瀑布流
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
				StaggeredGridLayoutManager.VERTICAL);
		layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setItemAnimator(null);

		mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh restarts the list with page 1, an empty adapter and a zeroed counter
				// before the request, so the response fills the list from scratch.
				number = 1;
				mDataAdapter.clear();
				mCurrentCounter = 0;
				yourself_follow();

			}
		});
		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Example: with a total of 45, if page 1 returns 30 items the counter is 30, so
				// load-more asks for page 2; after its 15 items the counter reaches 45, and the
				// next load-more shows the no-more state instead.
				if (mCurrentCounter < TOTAL_COUNTER) {
					number++;
					yourself_follow();
				} else {
					mRecyclerView.setNoMore(true);
				}
			}
		});

		// Starts the first load, which the refresh listener above turns into a page-1 request.
		mRecyclerView.refresh();

	}

	// 我的喜欢列表
	private void yourself_follow() {
		String url = "https://api.portal.example/index.php/Home/User/myself_follow";
		OkHttpUtils.post().url(url).addParams("token", SPUtils.getString(this, "userToken", ""))
				.addParams("uid", SPUtils.getString(this, "uid", "")).addParams("p", number + "").build()
				.execute(new Callback<String>() {
					@Override
					public String parseNetworkResponse(Response response, int i) throws Exception {
						return response.body().string();
					}

					@Override
					public void onError(Call call, Exception e, int i) {
						// Ends the refresh or load-more indicator even on failure, so the list can
						// be pulled again.
						mRecyclerView.refreshComplete(REQUEST_COUNT);
						// Steps the page back so the next load-more retries the same page: a
						// failed page 3 leaves number at 2, and the next load-more asks for 3
						// again. Page 1 is never decremented.
						if (number > 1) {
							number--;
						}
						setToast("网络连接失败");
					}

					@Override
					public void onResponse(String response, int i) {
						MeAttentionBean bean = new Gson().fromJson(response, MeAttentionBean.class);
						if (bean.getState() == 1) {
							// The server's num field becomes the total for the load-more check,
							// and the counter grows by the size of this page.
							TOTAL_COUNTER = Integer.parseInt(bean.getNum());
							mCurrentCounter += bean.getValue().size();
							mDataAdapter.addAll(bean.getValue());
							mRecyclerView.refreshComplete(REQUEST_COUNT);
							mDataAdapter.notifyDataSetChanged();

						} else {
							mRecyclerView.refreshComplete(REQUEST_COUNT);
							// Same rollback as onError, for a response the server flags as failed;
							// the server's message is shown as the toast.
							if (number > 1) {
								number--;
							}
							setToast(bean.getMsg());
						}
						Log.i(TAG, response);
					}
				});
	}

	class DataAdapter extends ListBaseAdapter<MeAttentionBean.ValueBean> {
		public DataAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.me_attention_activity_item;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder holder, final int position) {
			final MeAttentionBean.ValueBean bean = mDataList.get(position);
			CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.iv_head);
			TextView tv_name = (TextView) holder.getView(R.id.tv_name);
			TextView cancel = (TextView) holder.getView(R.id.cancel);
			tv_name.setText(StringUtils.isNull(bean.getNickname()));
			Picasso.with(MeAttentionActivity.this).load("http://api.portal.example/" + bean.getUImg()).into(circleImageView);
			/** 取消关注 */
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel_follow(bean.getUid(), position);

				}
			});

			circleImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the followed user's uid to the profile screen in the extras under
					// "uid".
					Intent intent = new Intent(MeAttentionActivity.this, PersonHomePageActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("uid", bean.getUid());
					intent.putExtras(bundle);
					startActivity(intent);

				}
			});
		}

		/**
		 * 取消关注
		 */
		private void cancel_follow(final String follow_uid, final int position) {
			String url = "https://api.portal.example/index.php/Home/User/cancel_follow";
			OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(MeAttentionActivity.this, "uid", ""))
					.addParams("token", SPUtils.getString(MeAttentionActivity.this, "userToken", ""))
					.addParams("follow_uid", follow_uid).build().execute(new Callback<String>() {
						@Override
						public String parseNetworkResponse(Response response, int i) throws Exception {
							return response.body().string();
						}

						@Override
						public void onError(Call call, Exception e, int i) {

						}

						@Override
						public void onResponse(String response, int i) {
							Log.i(TAG, "cancel_follow" + response);
							try {
								JSONObject object = new JSONObject(response);
								int state = object.getInt("state");
								String msg = object.getString("msg");
								// On success the row is found by matching uid rather than by the
								// bound position, so the right item is dropped even if rows have
								// moved since binding; only the first match is removed.
								if (state == 1) {
									for (int j = 0; j < mDataAdapter.getDataList().size(); j++) {
										if (follow_uid.equals(mDataAdapter.getDataList().get(j).getUid())) {
											mDataAdapter.remove(j);
											break;
										}
									}
								}
								// The server's message is toasted whether or not the unfollow
								// succeeded; a response missing state or msg throws JSONException,
								// and then no toast is shown.
								setToast(msg);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
		}

	}
}
