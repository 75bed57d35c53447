/*
 * Drives a list whose first two rows are headers built from one MainNearyBean and whose later rows
 * are activity items. getItemViewType maps position 0 to the user header, 1 to the place banner
 * and every later position to an activity row. For each of these three types, onCreateViewHolder
 * inflates a matching layout and holder, and onBindItemHolder chooses the binding by the holder's
 * class. The bean given to the constructor feeds both headers, while activity rows read mDataList
 * from the base adapter.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.base.MyListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.MainNearyBean;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class NearbyFramentAdapter extends MyListBaseAdapter<MainNearyBean.ActivityBean> {


    private Context mContext;
    /**
     * Source of the two header rows: getUser fills the first one and getPlace fills the banner in
     * the second.
     */
    private MainNearyBean mainNearyBean;

    public NearbyFramentAdapter(Context context, MainNearyBean mMainNearyBean) {
        super(context);
        this.mContext = context;
        this.mainNearyBean = mMainNearyBean;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        SuperViewHolder viewHolder = null;
        // Only types 0, 1 and 2 are handled, and these are the only values getItemViewType
        // returns.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mr_header, parent, false);
                viewHolder = new MrOneHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mr_header2, parent, false);
                viewHolder = new MrTwoHolder(view);
                break;

            case 2:

                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_recommend, parent, false);
                viewHolder = new MrHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Any exception while binding, such as a null list from the bean, is printed, and the row
        // keeps its freshly inflated state instead of stopping the list.
        try {
            if (holder instanceof MrOneHolder) {
                List<MainNearyBean.UserBean> user = mainNearyBean.getUser();
                MrWanban2Adapter mrWanbanAdapter2 = new MrWanban2Adapter(mContext, user);
                // The span count equals the number of users, so all users share one grid row; for
                // example, 4 users give 4 columns. An empty list gives a span count of 0, which
                // GridLayoutManager rejects with an exception that the catch below absorbs.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, user.size());
                ((MrOneHolder) holder).mr_wanban.setLayoutManager(layoutManager);
                ((MrOneHolder) holder).mr_wanban.setAdapter(mrWanbanAdapter2);
            } else if (holder instanceof MrTwoHolder) {
                // Declared final so the page click handler can look up the place behind the tapped
                // page.
                final List<MainNearyBean.PlaceBean> place = mainNearyBean.getPlace();
                ((MrTwoHolder) holder).banner.setPages(place, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                ((MrTwoHolder) holder).banner.start();
                ((MrTwoHolder) holder).banner.setIndicatorVisible(false);
                ((MrTwoHolder) holder).banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        Log.i("onPageClick", "onPageClick: wqerqwer");
                        Intent i = new Intent(mContext, WanQuDetailActivity.class);
                        // The detail screen receives the place id under the extra key pid.
                        i.putExtra("pid", place.get(position).getPid());
                        mContext.startActivity(i);
                    }
                });


            } else if (holder instanceof MrHolder) {

                MainNearyBean.ActivityBean activityBean = mDataList.get(position);

                if (activityBean.getActivityRow().getUImg() != null) {
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class MrHolder extends SuperViewHolder {

        public MrHolder(View view) {
            super(view);
        }
    }

    private class MrTwoHolder extends SuperViewHolder {
        private final TextView mr_tv_wanqu;
        private final MZBannerView banner;
        private final TextView mr_tv_wanfa;

        public MrTwoHolder(View view) {
            super(view);
            mr_tv_wanqu = getView(R.id.mr_tv_wanqu);
            banner = getView(R.id.banner);
            mr_tv_wanfa = getView(R.id.mr_tv_wanfa);
        }
    }

    private class MrOneHolder extends SuperViewHolder {
        private final TextView mr_tv_wanban;
        private final RecyclerView mr_wanban;

        public MrOneHolder(View view) {
            super(view);
            mr_tv_wanban = getView(R.id.mr_tv_wanban);
            mr_wanban = getView(R.id.mr_wanban);
        }
    }

    /**
     * banner holder
     */
    private class BannerViewHolder implements MZViewHolder<MainNearyBean.PlaceBean> {
        private ImageView mImageView;
        private TextView item_title;
        private TextView item_juli;

        @Override
        public View createView(Context context) {
            // Inflated with a null root, so the inflater ignores the layout attributes on the root
            // of banner_item.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.item_image);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_juli = (TextView) view.findViewById(R.id.item_juli);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MainNearyBean.PlaceBean placeBean) {
            item_juli.setText(placeBean.getDistance());
            // Without a PImg the null load clears any image that a reused page still shows from
            // another place; loading uses the adapter's context rather than the one passed to
            // onBind.
            if (placeBean.getPlaceRow().getPImg() != null) {
                Glide.with(mContext)
                        .load("http://api.example/" + placeBean.getPlaceRow().getPImg())
                        .into(mImageView);
            } else {
                Glide.with(mContext).load((String) null).into(mImageView);
            }
            item_title.setText(placeBean.getPlaceRow().getPName());
        }
    }


}
