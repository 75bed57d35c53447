/*
 * Binds CustomPublishBean.DataBean items into list rows, each showing an image, a name and a
 * browse count. Glide fetches the image from the fixed server base URL joined to the item's
 * relative image path. An optional click listener is wired to a row's image only if it was
 * registered before that row was bound, and it is told the row's position.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.CustomPublishBean;
import com.ellalio.gongwan.mygw.view.MyImageView;

public class CustomPublishAdapter extends ListBaseAdapter<CustomPublishBean.DataBean> {
    /**
     * Read only at bind time, so a listener set after rows are bound reaches them only once they
     * are rebound.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private Context mContext;
    /**
     * Overwritten on each bind, so it holds the most recently bound item rather than the item of
     * any particular row.
     */
    private CustomPublishBean.DataBean dataBean;

    public CustomPublishAdapter(Context context) {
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
        TextView tvWqlistName =  holder.getView(R.id.tv_wqlist_name);

        TextView tvWqlistBrowse =  holder.getView(R.id.tv_wqlist_browse);

        Glide.with(mContext).load("http://api.appserver.example/" + dataBean.getPImg()).into(ivWqlist);
        tvWqlistName.setText(dataBean.getPName());
        tvWqlistBrowse.setText("浏览："+dataBean.getBrowse());

        if (null != mOnItemClickListener) {
            ivWqlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(ivWqlist, position);
                }
            });
        }
    }
}
