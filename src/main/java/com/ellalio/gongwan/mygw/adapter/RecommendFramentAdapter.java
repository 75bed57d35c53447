/*
 * Shows recommended activities, each row with a cover image, the author's avatar and nickname, a
 * title, and either a place or a distance. Only the first row shows an extra label. Tapping the
 * avatar opens that author's home page with their uid.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.RecommendBean;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendFramentAdapter extends ListBaseAdapter<RecommendBean.ActivityBean> {
    /**
     * Context used for Glide loads and for starting the home-page activity.
     */
    public Context mContext;

    public RecommendFramentAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_recommend;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final RecommendBean.ActivityBean bean = mDataList.get(position);

        MyImageView iv = holder.getView(R.id.img);
        iv.setRatio(0.6f);
        TextView address = holder.getView(R.id.item_address);
        TextView tv_title = holder.getView(R.id.item_content);
        CircleImageView head_iv = holder.getView(R.id.head);
        TextView nickname = holder.getView(R.id.nickname);
        TextView mr_tv_wanfa = holder.getView(R.id.mr_tv_wanfa);
        // The else branch is needed because a recycled first-row view would otherwise keep the
        // label visible at later positions.
        if (position == 0) {
            mr_tv_wanfa.setVisibility(View.VISIBLE);
        } else {
            mr_tv_wanfa.setVisibility(View.GONE);
        }
        // Both image paths are appended to the fixed host as they are, without the
        // StringUtils.isNull step used for the text fields.
        Glide.with(mContext).load("http://api.app.example/" + bean.getUImg()).into(head_iv);
        Glide.with(mContext).load("http://api.app.example/" + bean.getaImg()).into(iv);
        nickname.setText(StringUtils.isNull(bean.getNickname()));
        tv_title.setText(StringUtils.isNull(bean.getATitle()));
        // The place is shown when it is not null, even if it is empty. The distance is used only
        // when the place is null.
        if(bean.getPlace() == null){
            address.setText(StringUtils.isNull(bean.getDistance()));
        }else {
            address.setText(StringUtils.isNull(bean.getPlace()));
        }
        //点击头像
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                Bundle bundle = new Bundle();
                // The home page gets the author id under the key "uid".
                bundle.putString("uid", bean.getUid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
