/*
 * Binds each ValueBean entry into a row that shows an image, a name and a browse count. The image
 * is loaded with Glide from the server base path plus the entry's image path, after passing it
 * through StringUtils.isNull. A caller may register an OnItemClickListener, which receives the
 * tapped image view and its position.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.WanQuSortBean;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;

public class WanQuSortAdapter extends ListBaseAdapter<WanQuSortBean.ValueBean> {

    /**
     * The context passed in at construction; Glide.with uses it on each bind.
     */
    private Context activity;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public WanQuSortAdapter(Context context) {
        super(context);
        activity = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_wanqu_sort;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        WanQuSortBean.ValueBean valueBean = mDataList.get(position);

        final MyImageView iv_wqsort = (MyImageView) holder.getView(R.id.iv_wqsort);
        iv_wqsort.setRatio(0.6f);
        TextView tv_wqsort_name = (TextView) holder.getView(R.id.tv_wqsort_name);
        TextView tv_wqsort_browse = (TextView) holder.getView(R.id.tv_wqsort_browse);

        //图片加载
        Glide.with(activity).load("http://api.example/"+ StringUtils.isNull(valueBean.getPImg())).into(iv_wqsort);
        // The browse count follows a fixed label, so a count of 8 shows as "浏览：8".
        tv_wqsort_name.setText(valueBean.getPName());
        tv_wqsort_browse.setText("浏览：" + valueBean.getBrowse());

        // The click listener is attached only when one was registered before this row was bound.
        if (mOnItemClickListener != null) {
            iv_wqsort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(iv_wqsort, position);
                }
            });
        }
    }

    /**
     * Implemented by the caller to handle taps on a row's image; it receives the image view and
     * the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
