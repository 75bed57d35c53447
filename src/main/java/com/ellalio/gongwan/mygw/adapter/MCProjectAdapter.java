/*
 * Backs a RecyclerView of project rows from a list of Integers that is used only for its size.
 * ButterKnife fills each holder's views. onBindViewHolder sends a row click to the item listener
 * with the position captured at bind time. It sends a delete-button press to the swipe listener
 * with the holder's adapter position at click time. The item listener must be set before rows are
 * bound, while the delete listener is read on click and may be set later.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

import java.util.List;

public class MCProjectAdapter extends RecyclerView.Adapter<MCProjectAdapter.MyViewHolder>{

    private LayoutInflater mInflater;
    /**
     * Used only for the row count; null means no rows.
     */
    private List<Integer> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private onSwipeListener mOnSwipeListener;

    public MCProjectAdapter(Context context, List<Integer> datas){
        this.mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.item_mcproject,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Checked at bind time, so a row bound while no item listener is set gets no row click
        // handler from this bind.
        if (mOnItemClickListener != null){
            holder.llMcpItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.llMcpItem, position);
                }
            });
        }
        // getAdapterPosition is read at click time. For example, a row bound at 3 reports 2 once
        // the row above it is removed without a rebind. It reports RecyclerView.NO_POSITION if the
        // row itself is gone.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null){
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;

    }

    /**
     * All six views, including btnDelete and llMcpItem, are bound by ButterKnife in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_guanfang_event)
        ImageView ivGuanfangEvent;
        @Bind(R.id.tv_gf_tuijian)
        TextView tvGfTuijian;
        @Bind(R.id.tv_gf_ren)
        TextView tvGfRen;
        @Bind(R.id.tv_gongchan_money)
        TextView tvGongchanMoney;
        @Bind(R.id.btnDelete)
        Button btnDelete;
        @Bind(R.id.ll_mcp_item)
        LinearLayout llMcpItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called with the adapter position of the row whose delete button was clicked.
     */
    public interface onSwipeListener {
        void onDel(int pos);

    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
}
