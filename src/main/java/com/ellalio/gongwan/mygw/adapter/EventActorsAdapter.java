/*
 * Shows event participants as circular avatars in a RecyclerView, limited to the first six entries
 * of the list given to the constructor. Each row inflates item_event_actors, and ButterKnife binds
 * its avatar view into MyViewHolder. Binding loads the participant's image from the server base
 * URL, or falls back to a local placeholder. An optional listener receives the row view and
 * position on click.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.bean.EventOfficialDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EventActorsAdapter extends RecyclerView.Adapter<EventActorsAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private List<EventOfficialDetailsBean.OrderBean> mDatas;
    private Context mContext;

    public EventActorsAdapter(Context activity, List<EventOfficialDetailsBean.OrderBean> Order) {
        this.mInflater = LayoutInflater.from(activity);
        this.mContext = activity;
        // show at most the first six participants
        if (Order.size() > 6) {
            List<EventOfficialDetailsBean.OrderBean> mdatas = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                mdatas.add(Order.get(i));
            }
            this.mDatas = mdatas;
        } else {
            this.mDatas = Order;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局，返回 ViewHolder
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.item_event_actors, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EventOfficialDetailsBean.OrderBean orderBean = mDatas.get(position);
        Log.i("onBindViewHolder", "onBindViewHolder: " + "ff");
        if (orderBean.getUImg() != null) {
            Glide.with(mContext).load("http://api.appserver.example/" + orderBean.getUImg()).into(holder.civEventActors);
        } else {
            // Clearing first cancels any image load still pending for this recycled view, so an
            // earlier row's avatar cannot arrive after the placeholder is set.
            Glide.clear(holder.civEventActors);
            holder.civEventActors.setImageResource(R.mipmap.dw_bg);
        }
        //为值添加点击事件
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_event_actors)
        CircleImageView civEventActors;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
