/*
 * Binds a person's video list rows from PersonVideoBean.DataBean items. The avatar and nickname
 * come from the item's uid row, and the upload time and title are set as text. The cover image is
 * loaded into a MyImageView, and both images load through Glide. The rows have no click handling.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.PersonVideoBean;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonVideoAdapter extends ListBaseAdapter<PersonVideoBean.DataBean> {
    private Context mContext;

    public PersonVideoAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pvideo;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        PersonVideoBean.DataBean dataBean = mDataList.get(position);
        CircleImageView iv = holder.getView(R.id.iv);
        TextView nickname = holder.getView(R.id.nickname);
        TextView addTime = holder.getView(R.id.addTime);
        TextView title = holder.getView(R.id.title);
        MyImageView img = holder.getView(R.id.img);
        img.setRatio(0.6f);
        // getUidRow() must be non-null for every item, since it is dereferenced here and again for
        // the nickname. The avatar path is appended to the API host; the avatar and the cover are
        // each loaded only when their path or URL is present.
        if (dataBean.getUidRow().getUImg()!=null)
        Glide.with(mContext).load("http://api.example/" + dataBean.getUidRow().getUImg()).into(iv);
        if (dataBean.getCoverUrl()!=null)
        Glide.with(mContext).load(dataBean.getCoverUrl()).into(img);

        nickname.setText(StringUtils.isNull(dataBean.getUidRow().getNickname()));
        // addTime is shown as received, passed only through StringUtils.isNull, not formatted
        // through DateUtils as in the photo adapters.
        addTime.setText(StringUtils.isNull(dataBean.getAddTime()));
        title.setText(StringUtils.isNull(dataBean.getTitle()));


    }
}
