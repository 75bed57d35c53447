/*
 * Fills each row with one bean's title, labelled address, formatted begin time, price, distance
 * and image. Most text passes through StringUtils.isNull before display. A distance of exactly
 * "0m" is replaced by a fixed label.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.QuanZiBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;

public class QuanZiAdapter extends ListBaseAdapter<QuanZiBean.ValueBean> {

    /**
     * Holds the bean of the row bound last. It is overwritten on every bind, so it only means
     * something inside onBindItemHolder.
     */
    private QuanZiBean.ValueBean valueBean;
    private Context mContext;

    public QuanZiAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quanzi;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        valueBean = mDataList.get(position);

        ImageView iv = holder.getView(R.id.iv);
        TextView name = holder.getView(R.id.name);
        TextView address = holder.getView(R.id.address);
        TextView location = holder.getView(R.id.location);
        TextView time = holder.getView(R.id.time);
        TextView view = holder.getView(R.id.join);
        TextView money = holder.getView(R.id.money);

        name.setText(StringUtils.isNull(valueBean.getATitle()));
        address.setText("地址：" + StringUtils.isNull(valueBean.getPlace()));
        // The begin time is first passed through StringUtils.isNull and then formatted by
        // DateUtils.time.
        time.setText(DateUtils.time(StringUtils.isNull(valueBean.getBeginTime())));
        money.setText(StringUtils.isNull(valueBean.getPrice()));

        // Only the exact string "0m" is replaced. Any other value, including null, goes straight
        // to setText.
        if("0m".equals(valueBean.getDistance())){
            location.setText("未知");
        }else {
            location.setText(valueBean.getDistance());
        }


        // No image request is made when the path is null. Otherwise the path is appended to the
        // fixed host.
        if (valueBean.getAImg() != null) {
            Glide.with(mContext).load("http://api.app.example/" + valueBean.getAImg()).into(iv);
        }
    }
}
