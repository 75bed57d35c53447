/*
 * Shows a personal home page's album photos as a grid of item_grida images. Glide loads each
 * AlbumBean's uImage path with a fixed server prefix in front, and a tapped image goes to an
 * optional listener.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.PHPBean;

import java.util.List;

//个人主页相册
public class PHPPhotosAdapter extends ListBaseAdapter<PHPBean.AlbumBean> {

    /**
     * This is the context passed to Glide.with for every image load in this adapter.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public PHPPhotosAdapter(Context context, List<PHPBean.AlbumBean> list) {
        super(context);
        mContext = context;
        addAll(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grida;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ImageView image = holder.getView(R.id.item_grida_image);
        // The stored path is appended to a fixed base address. A null path therefore yields an
        // address ending in "null" instead of an empty load.
        Glide.with(mContext).load("http://api.example/" + mDataList.get(position).getUImage()).into(image);
        // Only the image is clickable, not the whole row, and that image is the view handed to the
        // listener.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(image, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
