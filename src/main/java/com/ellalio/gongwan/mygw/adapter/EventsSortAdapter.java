/*
 * Shows EventSortBean.ActivityBean items in a RecyclerView using the item_events_sort row layout,
 * whose five views ButterKnife injects into MyViewHolder. Binding loads the poster's avatar and
 * the event image through Glide from the server base URL plus each relative path, and shows the
 * title, price and browse count. Tapping the event image starts EventDetailsActivity with "aid",
 * and tapping the avatar starts PersonHomePageActivity with "uid". Unlike EventsListAdapter, it
 * holds the list it is given directly rather than going through a base adapter.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.bean.EventSortBean;

import java.util.List;

public class EventsSortAdapter extends RecyclerView.Adapter<EventsSortAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<EventSortBean.ActivityBean> mDatas;
    /**
     * Serves as the inflater's source, as Glide's context and as the starting point for both
     * detail screens.
     */
    private Context activity;

    public EventsSortAdapter(Context activity, List<EventSortBean.ActivityBean> datas) {
        this.mInflater = LayoutInflater.from(activity);
        // The caller's list is kept as is, so changes the caller makes to it are seen here once
        // the adapter is notified.
        this.mDatas = datas;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局，返回 ViewHolder
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.item_events_sort, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so the two click handlers below capture this row's item; they are replaced on
        // every bind, which keeps recycled rows tied to what they show.
        final EventSortBean.ActivityBean activityBean = mDatas.get(position);

        Glide.with(activity).load("http://api.appserver.example/" + activityBean.getUImg()).into(holder.ivItemTouxiang);
        Glide.with(activity).load("http://api.appserver.example/" + activityBean.getAImg()).into(holder.ivItemEvent);
        // A price of 30 and a browse count of 12 appear as "¥: 30" and "12人浏览过".
        holder.tvItemMoney.setText("¥: " + activityBean.getPrice());
        holder.tvItemRenshu.setText(activityBean.getBrowse() + "人浏览过");
        holder.tvItemTitle.setText(activityBean.getATitle());

        holder.ivItemEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EventDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid", activityBean.getAid());
                Log.i("bundle", "initData: " + activityBean.getAid() + "q" + position);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        holder.ivItemTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PersonHomePageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", activityBean.getUid());
                Log.i("bundle", "initData: " + activityBean.getUid() + "q" + position);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_touxiang)
        ImageView ivItemTouxiang;
        @Bind(R.id.iv_item_event)
        ImageView ivItemEvent;
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.tv_item_money)
        TextView tvItemMoney;
        @Bind(R.id.tv_item_renshu)
        TextView tvItemRenshu;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
