/*
 * Binds recommended play-area entries into item_wanqu_boutique_lists rows, each with a cover
 * image, the name and a "浏览：" browse count. Images come through Glide from a fixed server prefix
 * plus pImg. A tap on the image goes to an optional listener with the position captured at bind
 * time.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.WanQuBean;
import com.ellalio.gongwan.mygw.view.MyImageView;

import java.util.List;

//推荐玩区
public class WanQuListsAdapter extends ListBaseAdapter<WanQuBean.RecommendBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public WanQuListsAdapter(Context context, List<WanQuBean.RecommendBean> list) {
        super(context);
        mContext = context;
        addAll(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wanqu_boutique_lists;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        WanQuBean.RecommendBean recommendBean = mDataList.get(position);

        final MyImageView iv_wqlist = holder.getView(R.id.iv_wqlist);
        // The 0.6 ratio is set again on each bind, before the image load starts.
        iv_wqlist.setRatio(0.6f);
        TextView tv_wqlist_name = holder.getView(R.id.tv_wqlist_name);
        TextView tv_wqlist_browse = holder.getView(R.id.tv_wqlist_browse);

        // When pImg is missing, a null load is still issued into the same view, so Glide replaces
        // whatever picture a recycled row was still showing. Skipping that call would leave the
        // previous entry's cover in place.
        if (recommendBean.getPImg() != null) {
            Glide.with(mContext).load("http://api.example/" + recommendBean.getPImg()).into(iv_wqlist);
        } else {
            Glide.with(mContext).load((String) null).into(iv_wqlist);
        }
        tv_wqlist_name.setText(recommendBean.getPName());
        // The count is appended as it is after the label, so a browse value of 12 shows "浏览：12".
        tv_wqlist_browse.setText("浏览：" + recommendBean.getBrowse());

        // Only the image reacts to taps, and it is the view passed to onItemClick.
        iv_wqlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(iv_wqlist, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
