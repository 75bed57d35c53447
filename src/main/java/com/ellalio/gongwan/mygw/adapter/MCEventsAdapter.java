/*
 * Backs a RecyclerView of event rows whose count comes from a list of Integers; the values are
 * never read and no row content is set here. MyViewHolder binds its views through ButterKnife and
 * looks up the delete button by hand. onBindViewHolder wires three clicks. The avatar and event
 * image go to their listeners with the position captured at bind time. The delete button asks the
 * swipe listener with the holder's adapter position at click time. The two image listeners must be
 * set before rows are bound, while the delete listener is read on click and may be set at any
 * time.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

import java.util.List;

public class MCEventsAdapter extends RecyclerView.Adapter<MCEventsAdapter.MyViewHolder>{
    private LayoutInflater mInflater;
    /**
     * Only its size matters: it gives the number of rows, and a null list gives zero.
     */
    private List<Integer> mDatas;
    private onSwipeListener mOnSwipeListener;

    public MCEventsAdapter(Context context, List<Integer> datas){
        this.mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    /**
     * Public, so callers may also assign it directly; either way it affects only rows bound
     * afterwards.
     */
    public OnItemTXClickListener mOnItemTXClickListener;
    public OnItemEClickListener mOnItemEClickListener;

    public void setOnItemTXClickListener(OnItemTXClickListener onItemTXClickListener){
        this.mOnItemTXClickListener = onItemTXClickListener;
    }

    public void setOnItemEClickListener(OnItemEClickListener onItemEClickListener){
        this.mOnItemEClickListener = onItemEClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.item_mcevents,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Checked at bind time, and the click reports the position this holder had when bound.
        if (mOnItemTXClickListener != null){
            holder.ivItemTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemTXClickListener.onItemClick(holder.ivItemTouxiang,position);
                }
            });
            
        }
        if (mOnItemEClickListener != null){
            holder.ivItemEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemEClickListener.onItemClick(holder.ivItemEvent,position);
                }
            });
        }
        // Always attached, with the null check done at click time. getAdapterPosition gives the
        // row's position after any later inserts or removals, and RecyclerView.NO_POSITION if the
        // row itself was removed.
        holder.btnDetele.setOnClickListener(new View.OnClickListener() {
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
        // A null list gives 0 rows, for example before any data is supplied.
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
        /**
         * Not annotated, so ButterKnife leaves it alone; the constructor finds it by id after
         * bind.
         */
        Button btnDetele;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            btnDetele = (Button) itemView.findViewById(R.id.btnDelete);
        }
    }

    public interface OnItemTXClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemEClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the current adapter position of the row whose delete button was pressed.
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
