/*
 * Feeds event entries into an AdapterView, with each row showing an event image, place, title, the
 * author's avatar and the author's nickname. getView inflates a row only when no recycled view is
 * given, and caches the row's children in a holder kept as the view's tag. Image taps open an
 * event detail screen chosen by the entry's identity value, and avatar taps open the author's home
 * page. The caller's list is mutated directly by addList and removeList, and both of them refresh
 * the view.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.EventofficialDetailsActivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.bean.WanZhuBean;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WanZhuAdapter extends BaseAdapter {



	/**
	 * The list passed to the constructor is kept as the same object, so addList and removeList
	 * also change the caller's list. Both of them need the list to be non-null, while getCount
	 * treats null as empty.
	 */
	private List<WanZhuBean.ActivityBean> mDatas;
	private Context mContext;

	private LayoutInflater mInflater;

	public static final int ONE_SCREEN_COUNT = 4;// 每页展示的条数
	public static final int ONE_REQUEST_COUNT = 30;
	private int mHeight;

	private boolean isNoData;

	public WanZhuAdapter(Context context, List<WanZhuBean.ActivityBean> initData) {
		// The inflater is created once here and reused for every new row.
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mDatas = initData;
		}

	@Override
	public int getCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder viewHolder = null;
		// A new row inflates the layout and stores its child views in a MyViewHolder set as the
		// row's tag. A recycled row reads that holder back and skips the lookups.
		if (convertView == null) {
			viewHolder = new MyViewHolder();

			convertView = mInflater.inflate(R.layout.item_wanzhu, parent, false);
			viewHolder.card = (CardView) convertView.findViewById(R.id.card);
			viewHolder.img = (MyImageView) convertView.findViewById(R.id.img);
			viewHolder.img.setRatio(0.6f);
			viewHolder.item_address = (TextView) convertView.findViewById(R.id.item_address);
			viewHolder.item_content = (TextView) convertView.findViewById(R.id.item_content);
			viewHolder.head= (CircleImageView) convertView.findViewById(R.id.head);
			viewHolder.nickname= (TextView) convertView.findViewById(R.id.nickname);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyViewHolder) convertView.getTag();
		}
		final WanZhuBean.ActivityBean activityBean = mDatas.get(position);
		// When a path is null, any pending Picasso load for this view is cancelled before the
		// placeholder is set, so a request started for the row's earlier entry cannot overwrite
		// it.
		if (activityBean.getAImg() != null) {
			Picasso.with(mContext).load( "http://api.example/"+activityBean.getAImg()).into(viewHolder.img);
		} else {
			Picasso.with(mContext).cancelRequest(viewHolder.img);
			viewHolder.img.setImageResource(R.mipmap.dw_bg);
		}
		if (activityBean.getUImg() != null) {
			Picasso.with(mContext).load( "http://api.example/"+activityBean.getUImg()).into(viewHolder.head);
		} else {
			Picasso.with(mContext).cancelRequest(viewHolder.head);
			viewHolder.head.setImageResource(R.mipmap.dw_bg);
		}
		// Place, title and nickname are each passed through StringUtils.isNull before they are
		// shown.
		viewHolder.item_address.setText(StringUtils.isNull(activityBean.getPlace()));
		viewHolder.item_content.setText(StringUtils.isNull(activityBean.getATitle()));
		viewHolder.nickname.setText(StringUtils.isNull(activityBean.getNickname()));

		// Listeners are replaced on every bind so that they capture this position's entry rather
		// than the one the recycled row showed before.
		viewHolder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An identity of "1" opens the official event detail screen and "0" opens the
				// ordinary one, both passing aid; any other identity does nothing.
				if ("1".equals(activityBean.getIdentity())) {
					Intent intent = new Intent(mContext, EventofficialDetailsActivity.class);
					intent.putExtra("aid", activityBean.getAid());
					mContext.startActivity(intent);
				} else if ("0".equals(activityBean.getIdentity())) {

					Intent intent = new Intent(mContext, EventDetailsActivity.class);
					intent.putExtra("aid", activityBean.getAid());
					mContext.startActivity(intent);
					}
			}
		});
		viewHolder.head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the author's home page, passing the entry's uid.
				Intent intent = new Intent(mContext, PersonHomePageActivity.class);
				intent.putExtra("uid", activityBean.getUid());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	private static class MyViewHolder {
		private CardView card;
		private MyImageView img;
		private TextView item_address;
		private TextView item_content;
		private TextView nickname;
		private CircleImageView head;
	}

	/**
	 * A null or empty batch returns early without a refresh; any other batch is appended after the
	 * current items.
	 */
	public void addList(List<WanZhuBean.ActivityBean> list) {
		if (list == null || list.size() == 0) {
			return ;
		}
		mDatas.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Removes every entry from the shared list and refreshes, so the view shows no rows.
	 */
	public void removeList() {
		mDatas.clear();
		notifyDataSetChanged();
	}

}
