/*
 * Binds nearby user entries to the item_np row layout: a round head image loaded with Glide, the
 * nickname and the hobby text. The ListBaseAdapter base holds the entries in mDataList and calls
 * onBindItemHolder for each row, using the layout id from getLayoutId. A listener set through
 * setOnItemClickListener is attached to the whole row.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.NearbyPalymateBean;
import com.ellalio.gongwan.mygw.yixia.camera.util.Log;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearbyPalymateAdapter extends ListBaseAdapter<NearbyPalymateBean.ValueBean> {
    /**
     * Read during binding, so set it before the list is shown; rows already bound otherwise stay
     * without a click handler.
     */
    private OnItemClickListener mOnItemClickListener;//声明监听接口
    private Context mContext;

    /**
     * 事件回调监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(NearbyPalymateAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public NearbyPalymateAdapter(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_np;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final NearbyPalymateBean.ValueBean valueBean = mDataList.get(position);

        ImageView view = holder.getView(R.id.iv_bg);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvHobby = holder.getView(R.id.tv_hobby);
        CircleImageView ivHead = holder.getView(R.id.iv_head);
        final RelativeLayout itemNp = holder.getView(R.id.item_np);
        // With a null UImg an empty load replaces any pending one and clears the image, so a
        // recycled row does not keep the head image of the row it showed before.
        if (valueBean.getUImg() != null) {
            // The stored UImg is a relative path appended to the fixed server prefix.
            Glide.with(mContext).load("http://api.example/" + valueBean.getUImg()).into(ivHead);
        } else {
            Glide.with(mContext).load((String) null).into(ivHead);
        }
        Log.i("onBindViewHolder", "onBindViewHolder: ffd");
        tvName.setText(valueBean.getNickname());
        // 显示爱好
        tvHobby.setText(valueBean.getHobby());


        if (mOnItemClickListener != null) {
            // Each bind creates a new handler that replaces the one a recycled row carried, which
            // keeps the reported position in step with the current entry.
            itemNp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row layout and the position captured at bind time.
                    mOnItemClickListener.onItemClick(itemNp, position);
                }
            });
        }



    }

}
