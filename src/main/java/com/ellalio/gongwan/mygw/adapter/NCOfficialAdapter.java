/*
 * Shows a list of Notice.ValueBean entries in a RecyclerView, filling each item_nc_official row
 * with a title, a formatted time and a content text. The constructor keeps the caller's list by
 * reference, so the caller changes that list and then notifies the adapter. A listener registered
 * through setOnItemClickListener receives the row view and its position when a row is tapped.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.bean.Notice;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;

import java.util.List;

public class NCOfficialAdapter extends RecyclerView.Adapter<NCOfficialAdapter.MyViewHolder> {


    /**
     * Read only at bind time, so a listener set after rows are bound reaches those rows only when
     * they are bound again.
     */
    private NCOfficialAdapter.OnItemClickListener mOnItemClickListener;//声明监听接口
    private LayoutInflater mInflater;
    /**
     * The same list object the caller passed in; it may be null, and getItemCount then reports no
     * rows.
     */
    private List<Notice.ValueBean> mDatas;

    //监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public NCOfficialAdapter(Context context, List<Notice.ValueBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nTitile;
        public TextView nTime;
        public TextView context;
        public LinearLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            nTitile = (TextView) itemView.findViewById(R.id.tv_nc_official_title);
            nTime = (TextView) itemView.findViewById(R.id.tv_nc_official_time);
            context = (TextView) itemView.findViewById(R.id.tv_nc_official_context);
            item = (LinearLayout) itemView.findViewById(R.id.item);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NCOfficialAdapter.MyViewHolder holder = new NCOfficialAdapter.MyViewHolder(mInflater.inflate(
                R.layout.item_nc_official, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final NCOfficialAdapter.MyViewHolder holder, final int position) {
        holder.nTitile.setText(StringUtils.isNull(mDatas.get(position).getOnTitle()));
        holder.nTime.setText(DateUtils.getTime1(mDatas.get(position).getOnTime()));
        holder.context.setText(StringUtils.isNull(mDatas.get(position).getOnContent()));
        Log.i("onBindViewHolder", "onBindViewHolder: "+mDatas.get(position).getOnTime());
        if (mOnItemClickListener != null) {
            // Each bind of a recycled holder installs a new handler over the previous one, so the
            // handler reports the position of the item now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound; after inserts or
                    // removals without a rebind it can point at another item.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        Log.i("NCOfficialAdapter", "AAAAAAAAAAAAAAAAA");
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
}
