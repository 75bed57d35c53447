/*
 * Shows event joiners in a list built on ListBaseAdapter. getLayoutId supplies item_joiner, and
 * onBindItemHolder fills each row's avatar, nickname and hobby from the inherited mDataList. If a
 * click listener was set before a row is bound, it receives the row container and the row's
 * position.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.EventJoinerBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinerAdapter extends ListBaseAdapter<EventJoinerBean.ArrBean> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the most recently bound bean; it is read only inside onBindItemHolder.
     */
    private EventJoinerBean.ArrBean arrBean;

    public JoinerAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_joiner;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // mDataList comes from ListBaseAdapter; position indexes straight into it.
        arrBean = mDataList.get(position);
        CircleImageView iv_joiner_item_head = holder.getView(R.id.iv_joiner_item_head);
        TextView iv_joiner_item_name = holder.getView(R.id.iv_joiner_item_name);
        TextView iv_joiner_item_info = holder.getView(R.id.iv_joiner_item_info);
        final RelativeLayout rl_joiner_item = holder.getView(R.id.rl_joiner_item);

        // The avatar URL is the fixed image host prefix plus the bean's image name, drawn into the
        // circular image view.
        Glide.with(mContext)
                .load("http://images.example/" + arrBean.getUImg())
                .into(iv_joiner_item_head);
        iv_joiner_item_name.setText(arrBean.getNickname());
        iv_joiner_item_info.setText(arrBean.getHobby());

        // Rows bound before setOnItemClickListener is called get no click handler until they are
        // bound again. The position passed on is the one captured at bind time.
        if (mOnItemClickListener != null) {
            rl_joiner_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(rl_joiner_item, position);
                }
            });
        }


    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
