/*
 * Builds the rows of a RecyclerView of nearby users from a list of WanBanNearbyBean.UserBean
 * items. Each row shows an avatar, an optional distance label and a nickname with a sex icon.
 * onCreateViewHolder inflates item_mr_wanban, and MyViewHolder looks up its three views once per
 * row. onBindViewHolder then fills them from the list entry at the given position and wires a
 * click that opens PersonHomePageActivity for that user. The adapter reads the caller's list
 * directly, so changes to it show on the next bind and item count.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.bean.WanBanNearbyBean;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.PlaymateUserImage;

import java.util.List;

public class HeadUserAdapter extends RecyclerView.Adapter<HeadUserAdapter.MyViewHolder> {
    /**
     * Activity context, used for Glide requests, for drawable resources and for starting the
     * profile activity.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Caller's list, not copied, so getItemCount and every bind reflect whatever the caller
     * currently holds in it.
     */
    private List<WanBanNearbyBean.UserBean> mDatas;
    /**
     * Log tag, set to the runtime class name in the constructor.
     */
    private String TAG;

    public HeadUserAdapter(FragmentActivity activity, List<WanBanNearbyBean.UserBean> nearbyUserList) {
        mInflater = LayoutInflater.from(activity);
        this.mDatas = nearbyUserList;
        mContext = activity;
        TAG = this.getClass().getName();
    }

    @Override
    public HeadUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeadUserAdapter.MyViewHolder holder = new HeadUserAdapter.MyViewHolder(mInflater.inflate(R.layout.item_mr_wanban, parent, false));
        return holder;
    }

    @RequiresApi(api = 21)
    @Override
    public void onBindViewHolder(HeadUserAdapter.MyViewHolder holder, int position) {
        // Final so the click listener attached below can capture this row's bean.
        final WanBanNearbyBean.UserBean userBean = mDatas.get(position);
        // With no image name, user_image is cleared for this row.
        if (userBean.getUImg() != null) {
            // The stored image name is appended to a fixed image host prefix to form the URL Glide
            // loads.
            Glide.with(mContext)
                    .load("http://images.example/" + userBean.getUImg())
                    .into(holder.user_image);
        } else {
            // Loading a null model instead of skipping the call keeps a recycled holder from
            // showing the previous user's avatar.
            Glide.with(mContext)
                    .load((String) null)
                    .into(holder.user_image);
        }
        // Rows are recycled, so both branches set visibility explicitly. A row without a distance
        // hides the label, and one with a distance shows it faded to 40% opacity.
        if (userBean.getDistance() == null) {
            holder.address.setVisibility(View.GONE);
            Log.i(TAG, "---------------GONE");
        } else {
            Log.i(TAG, "---------------VISIBLE");
            holder.address.setAlpha(0.4f);
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(StringUtils.isNull(userBean.getDistance()));
        }
        Log.i(TAG, ".............." + userBean.getNickname());
        holder.nickName.setText(StringUtils.isNull(userBean.getNickname()));
        Log.i(TAG, userBean.getSex() + "userBean");
        // Sex icon to the right of the nickname; unknown values fall back to the boy icon
        switch (userBean.getSex()) {
            case "0":
                // setBounds is required because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws nothing without bounds. 0,0,40,40 fixes the icon at 40 by 40
                // pixels.
                Drawable boydrawable = mContext.getResources().getDrawable(R.mipmap.base_sex_boy);
                boydrawable.setBounds(0, 0, 40, 40);
                holder.nickName.setCompoundDrawables(null, null, boydrawable, null);
                holder.nickName.setVisibility(View.VISIBLE);
                break;
            case "1":
                Drawable gidrawable = mContext.getResources().getDrawable(R.mipmap.base_sex_girl);
                gidrawable.setBounds(0, 0, 40, 40);
                holder.nickName.setCompoundDrawables(null, null, gidrawable, null);
                break;
            default:
                Drawable dddrawable = mContext.getResources().getDrawable(R.mipmap.base_sex_boy);
                dddrawable.setBounds(0, 0, 40, 40);
                holder.nickName.setCompoundDrawables(null, null, dddrawable, null);
        }


        // A new listener replaces the one from the holder's previous row on every bind, so a click
        // always opens the profile of the user now shown, passing their uid under the "uid" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                intent.putExtra("uid", userBean.getUid());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // No null check here, so the list given to the constructor must not be null.
        return mDatas.size();
    }

    /**
     * Holds the avatar, distance and nickname views, found once per inflated row so that binds
     * avoid repeated lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        PlaymateUserImage user_image;
        TextView address;
        TextView nickName;

        public MyViewHolder(View itemView) {
            super(itemView);
            user_image = (PlaymateUserImage) itemView.findViewById(R.id.user_image);
            address = (TextView) itemView.findViewById(R.id.address);
            nickName = (TextView) itemView.findViewById(R.id.nickname);
        }
    }
}
