/*
 * Binds EventsOffcialListBean.ActivityBean items into the same item_events_sort row layout as
 * EventsListAdapter, filling in the avatar, event image, title, price and browse count. Unlike
 * that adapter, the whole row is a single click target: tapping anywhere opens
 * EventofficialDetailsActivity with the event id in the extras under "aid", and no separate avatar
 * click is set.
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
import com.ellalio.gongwan.mygw.activity.EventofficialDetailsActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.EventsOffcialListBean;

public class EventsOffcialListAdapter extends ListBaseAdapter<EventsOffcialListBean.ActivityBean> {
    private Context mContext;

    public EventsOffcialListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_events_sort;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Captured as final by the row's click handler, which is reset on every bind, so a
        // recycled row opens the event it now displays.
        final EventsOffcialListBean.ActivityBean activityBean = mDataList.get(position);
        ImageView ivItemTouxiang = holder.getView(R.id.iv_item_touxiang);
        ImageView ivItemEvent = holder.getView(R.id.iv_item_event);
        TextView tvItemTitle = holder.getView(R.id.tv_item_title);
        TextView tvItemMoney = holder.getView(R.id.tv_item_money);
        TextView tvItemRenshu = holder.getView(R.id.tv_item_renshu);

        // Each image URL is the server base URL plus the bean's relative path, loaded by Glide
        // with the adapter's context.
        Glide.with(mContext).load("http://api.appserver.example/" + activityBean.getUImg()).into(ivItemTouxiang);
        Glide.with(mContext).load("http://api.appserver.example/" + activityBean.getAImg()).into(ivItemEvent);
        tvItemMoney.setText("¥: " + activityBean.getPrice());
        tvItemRenshu.setText(activityBean.getBrowse() + "人浏览过");
        tvItemTitle.setText(activityBean.getATitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EventofficialDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid", activityBean.getAid());
                Log.i("bundle", "initData: " + activityBean.getAid() + "q" + activityBean.getATitle() + position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
