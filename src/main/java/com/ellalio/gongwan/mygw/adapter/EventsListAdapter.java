/*
 * Binds EventsListBean.ActivityBean items into item_events_sort rows showing the poster's avatar,
 * the event image, a title, a price and a browse count. Glide fetches both images from the server
 * base URL followed by the bean's relative path. Tapping the event image opens
 * EventDetailsActivity with the event id under "aid", and tapping the avatar opens
 * PersonHomePageActivity with the user id under "uid". Both screens are started from the context
 * given to the constructor.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.EventsListBean;

public class EventsListAdapter extends ListBaseAdapter<EventsListBean.ActivityBean> {
    private Context mContext;

    public EventsListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_events_sort;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Final so both click handlers can capture this row's item; each bind replaces the
        // listeners, so a recycled row always opens the item it currently shows.
        final EventsListBean.ActivityBean activityBean = mDataList.get(position);
        ImageView ivItemTouxiang = holder.getView(R.id.iv_item_touxiang);
        ImageView ivItemEvent =  holder.getView(R.id.iv_item_event);
        TextView tvItemTitle =     holder.getView(R.id.tv_item_title);
        TextView tvItemMoney =    holder.getView(R.id.tv_item_money);
        TextView tvItemRenshu = holder.getView(R.id.tv_item_renshu);

        Glide.with(mContext).load("http://api.appserver.example/" + activityBean.getUImg()).into(ivItemTouxiang);
        Glide.with(mContext).load("http://api.appserver.example/" + activityBean.getAImg()).into(ivItemEvent);
        // The price gets a "¥: " prefix and the browse count a fixed suffix, so a price of 30 and
        // 12 views read "¥: 30" and "12人浏览过".
        tvItemMoney.setText("¥: " + activityBean.getPrice());
        tvItemRenshu.setText(activityBean.getBrowse() + "人浏览过");
        tvItemTitle.setText(activityBean.getATitle());

        ivItemEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EventDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid", activityBean.getAid());
                Log.i("bundle", "initData: " + activityBean.getAid() + "q" + position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        ivItemTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", activityBean.getUid());
                Log.i("bundle", "initData: " + activityBean.getUid() + "q" + position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
