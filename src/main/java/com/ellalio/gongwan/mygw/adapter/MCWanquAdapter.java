/*
 * Backs a RecyclerView of rows from a list of Integers that only sets the row count; no row
 * content is filled here. ButterKnife binds each holder's eight views. onBindViewHolder attaches
 * two handlers. A row click goes to the item listener with the position captured at bind time. A
 * delete-button press goes to the swipe listener with the holder's adapter position at click time.
 * Both listeners are looked up on click, so either may be set before or after rows are bound.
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

public class MCWanquAdapter extends RecyclerView.Adapter<MCWanquAdapter.MyViewHolder>{
    private LayoutInflater mInflater;
    /**
     * Only its size is used; a null list gives zero rows.
     */
    private List<Integer> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private onSwipeListener mOnSwipeListener;

    public MCWanquAdapter(Context context, List<Integer> datas){
        this.mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.item_mcwanqu,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Unlike MCProjectAdapter, the handler is always attached and the null check happens on
        // click, so an item listener set later still works for rows already shown. The position
        // reported is the bind-time one, for example 4, even if rows above were removed since
        // without a rebind.
        holder.llMcwItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(holder.llMcwItem,position);
                }
            }
        });
        // getAdapterPosition reflects moves and removals since the bind, and is
        // RecyclerView.NO_POSITION if this row has itself been removed.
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
        // A null list yields 0 rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_mcwanqu)
        ImageView ivMcwanqu;
        @Bind(R.id.tv_mcwanqu_name)
        TextView tvMcwanquName;
        @Bind(R.id.tv_mcwanqu_money)
        TextView tvMcwanquMoney;
        @Bind(R.id.tv_mcwanqu_type)
        TextView tvMcwanquType;
        @Bind(R.id.tv_mcwanqu_finder)
        TextView tvMcwanquFinder;
        @Bind(R.id.tv_mcwanqu_address)
        TextView tvMcwanquAddress;
        @Bind(R.id.ll_mcw_item)
        LinearLayout llMcwItem;
        @Bind(R.id.btnDelete)
        Button btnDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the adapter position of the row whose delete button was pressed.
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
