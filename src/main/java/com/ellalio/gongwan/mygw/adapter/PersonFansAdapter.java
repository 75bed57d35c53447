/*
 * Shows fan entries with the shared item_np layout: Glide loads the head image from the server
 * prefix plus UImg, and the nickname and hobby fill the two text views. Rows come from mDataList
 * in ListBaseAdapter. A listener set through setOnItemClickListener receives the tapped row view
 * and its position.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.PersonFansBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFansAdapter extends ListBaseAdapter<PersonFansBean.ValueBean> {
    /**
     * Only consulted while binding, so it must be set before rows are bound for those rows to
     * respond to taps.
     */
    private OnItemClickListener mOnItemClickListener;//声明监听接口
    private Context mContext;

    /**
     * 事件回调监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(PersonFansAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public PersonFansAdapter(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_np;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final PersonFansBean.ValueBean valueBean = mDataList.get(position);

        ImageView view = holder.getView(R.id.iv_bg);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvHobby = holder.getView(R.id.tv_hobby);
        CircleImageView ivHead = holder.getView(R.id.iv_head);
        // Declared final because the click handler passes this row view to the listener.
        final  RelativeLayout itemNp = holder.getView(R.id.item_np);

        // With a null UImg a null load clears the head image a recycled row kept from its
        // previous entry.
        if (valueBean.getUImg() != null) {
            Glide.with(mContext).load("http://api.example/" + valueBean.getUImg()).into(ivHead);
        } else {
            Glide.with(mContext).load((String) null).into(ivHead);
        }
        Log.i("onBindViewHolder", "onBindViewHolder: ffd");
        tvName.setText(valueBean.getNickname());
        tvHobby.setText(valueBean.getHobby());

        if (mOnItemClickListener != null) {
            // Each bind installs a new handler over the one a recycled row had, so taps report the
            // current entry's position.
            itemNp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed at bind time, so items inserted or removed above this
                    // row without a rebind shift it.
                    mOnItemClickListener.onItemClick(itemNp, position);
                }
            });
        }
    }

}
