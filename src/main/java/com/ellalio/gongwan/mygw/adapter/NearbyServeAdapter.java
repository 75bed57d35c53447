/*
 * Binds place entries to the item_ns row: a picture loaded with Glide from the server prefix plus
 * PImg, the place name, and a browse count labelled 浏览. Only the picture is clickable, and tapping
 * it passes the image view and the row position to the listener set through
 * setOnItemClickListener.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.NearbyServeBean;
import com.ellalio.gongwan.mygw.view.MyImageView;

public class NearbyServeAdapter extends ListBaseAdapter<NearbyServeBean.ValueBean> {

    private NearbyServeAdapter.OnItemClickListener mOnItemClickListener;//声明监听接口
    private Context mContext;
    /**
     * Holds only the most recently bound entry because each bind overwrites it, so the click
     * handler works from the captured position instead.
     */
    private NearbyServeBean.ValueBean dataBean;

    /**
     * 事件回调监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(NearbyServeAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public NearbyServeAdapter(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ns;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        dataBean = mDataList.get(position);

        final MyImageView ivWqlist = holder.getView(R.id.iv_wqlist);
        ivWqlist.setRatio(0.6f);
        TextView tvWqlistName = holder.getView(R.id.tv_wqlist_name);
        TextView tvWqlistBrowse = holder.getView(R.id.tv_wqlist_browse);


        Glide.with(mContext).load("http://api.example/" + dataBean.getPImg()).into(ivWqlist);

        tvWqlistName.setText(dataBean.getPName());  // 显示名称
        // String concatenation joins the count to the label, so whatever type getBrowse returns is
        // shown in its string form.
        tvWqlistBrowse.setText("浏览：" + dataBean.getBrowse());  // 浏览

        if (mOnItemClickListener != null) {
            ivWqlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(ivWqlist, position);
                }
            });
        }
    }

}
