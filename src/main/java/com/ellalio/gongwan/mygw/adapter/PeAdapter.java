/*
 * Fills the item_person_events row with an event's title and picture. Picasso loads the picture
 * from the server prefix plus AImg, and the ListBaseAdapter base supplies the rows through
 * mDataList.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.PersonEventBean;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.squareup.picasso.Picasso;

public class PeAdapter extends ListBaseAdapter<PersonEventBean.ValueBean> {

    /**
     * Every bind overwrites it with the entry of the row being bound, so it only holds the latest
     * one.
     */
    private PersonEventBean.ValueBean valueBean;
    private Context mContext;

    public PeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_person_events;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        valueBean = mDataList.get(position);
        MyImageView events_iv = holder.getView(R.id.events_iv);
        events_iv.setRatio(0.6f);
        TextView events_title = holder.getView(R.id.events_title);
        events_title.setText(StringUtils.isNull(valueBean.getATitle()));
        Picasso.with(mContext).load("http://api.example/" + valueBean.getAImg()).into(events_iv);
    }
}
