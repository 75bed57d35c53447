/*
 * Binds featured-topic entries into rows that show a cover image, a name and a browse count. Each
 * cover is loaded with Glide from the server base path joined to the entry's image path. A caller
 * may register an OnItemClickListener, which receives the tapped image view and its position.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.WanQuBoutiqueBean;
import com.ellalio.gongwan.mygw.view.MyImageView;

//精品主题
public class WanQuBoutiqueListsAdapter extends ListBaseAdapter<WanQuBoutiqueBean.BoutiqueBean> {

    /**
     * Kept so that Glide.with can be called on each bind.
     */
    private Context mContext;
    /**
     * Holds the entry of the row bound most recently; each call to onBindItemHolder overwrites it.
     */
    private WanQuBoutiqueBean.BoutiqueBean boutiqueBean;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public WanQuBoutiqueListsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wanqu_boutique_lists;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        boutiqueBean = (WanQuBoutiqueBean.BoutiqueBean) mDataList.get(position);

        final MyImageView iv_wqlist = (MyImageView) holder.getView(R.id.iv_wqlist);
        iv_wqlist.setRatio(0.6f);

        TextView tv_wqlist_name = (TextView) holder.getView(R.id.tv_wqlist_name);
        TextView tv_wqlist_browse = (TextView) holder.getView(R.id.tv_wqlist_browse);

        //图片加载
        if (boutiqueBean.getPImg() != null) {
            Glide.with(mContext).load("http://api.example/" + boutiqueBean.getPImg()).into(iv_wqlist);

        } else {
            // When there is no image path, Glide gets a null model, which clears any earlier load
            // on this recycled image view so it does not keep showing another entry's cover.
            Glide.with(mContext).load((String) null).into(iv_wqlist);
        }
        // The browse count is shown after a fixed label, so a count of 15 reads "浏览：15".
        tv_wqlist_name.setText(boutiqueBean.getPName());
        tv_wqlist_browse.setText("浏览：" + boutiqueBean.getBrowse());

        // A click listener is attached only if one was registered before this row was bound, so
        // rows bound earlier get no listener.
        if (mOnItemClickListener != null) {
            iv_wqlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(iv_wqlist, position);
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
