/*
 * Binds image-text posts into list rows and handles their comment, avatar, follow, like and share
 * actions. onBindItemHolder tags each clickable view with its row position; the follow view also
 * carries the row's heart ImageView under the key R.id.attention. onClick reads these tags back to
 * find the item and the view to update. Follow state lives in each item's isFollow field, where 1
 * means followed: a click on a followed item asks for confirmation and then calls cancelFollow,
 * otherwise it calls imagesFollow. Successful like and follow replies change both the on-screen
 * view and the item in mDataList, so later binds match what the server accepted.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoFramentAdapter extends ListBaseAdapter<ImagesTextBean.ValueBean> implements View.OnClickListener {
    private String TAG=PhotoFramentAdapter.class.getName();
    /**
     * The context is later cast to FragmentActivity for the login checks and the dialog, so it
     * must be one, or those casts throw ClassCastException.
     */
    public PhotoFramentAdapter(Context context) {
        super(context);
        activity=context;
    }

    private Context activity;

    @Override
    public int getLayoutId() {
        return R.layout.photo_list_item;
    }

    /**
     * Writes the follow status into the item at position without redrawing anything; callers set
     * the heart icon themselves. An out-of-range position throws.
     */
    public void setAttention(int position,int status) {
       mDataList.get(position).setIsFollow(status);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImagesTextBean.ValueBean dataBean = mDataList.get(position);
        CircleImageView circleImageView = holder.getView(R.id.head_iv);
        TextView nickName = holder.getView(R.id.nickname);
        TextView addTime = holder.getView(R.id.addTime);
        TextView title = holder.getView(R.id.title);
        RadioButton support = holder.getView(R.id.support);
        RadioButton pingLun = holder.getView(R.id.pingLun);
        NineGridView gridview = holder.getView(R.id.gridview);
        // One ImageInfo per URL, with the same URL used as thumbnail and as full image; a null URL
        // list gives the grid an empty list.
        List<ImageInfo> list = new ArrayList<>();
        if (dataBean.getImagesUrl() != null) {
            for (int i = 0; i < dataBean.getImagesUrl().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.bigImageUrl = dataBean.getImagesUrl().get(i);
                info.thumbnailUrl = dataBean.getImagesUrl().get(i);
                list.add(info);
            }
        }
        gridview.setAdapter(new NineGridViewClickAdapter(activity, list));


        // The avatar is requested whether or not a path is present, with the placeholder shown
        // until Picasso finishes loading.
        Picasso.with(circleImageView.getContext())
                .load("http://api.example/" + StringUtils.isNull(dataBean.getUImg()))
                .placeholder(R.mipmap.dw_bg)
                .into(circleImageView);
        title.setText(StringUtils.isNull(dataBean.getTitle()));
        nickName.setText(StringUtils.isNull(dataBean.getNickname()));
        addTime.setText(DateUtils.timedate(dataBean.getAddTime()));
        support.setText(StringUtils.isNull(dataBean.getZan()));
        pingLun.setText(StringUtils.isNull(dataBean.getPinglunNumber()));
        // Every clickable view gets this adapter as listener and its position as plain tag, which
        // onClick turns back into the item.
        support.setOnClickListener(this);
        support.setTag(position);
        pingLun.setOnClickListener(this);
        pingLun.setTag(position);
        circleImageView.setOnClickListener(this);
        circleImageView.setTag(position);
        ImageView like = holder.getView(R.id.iv_like);
        // Status 1 selects xihuan_wb2 and any other value selects xihuan_wb1; imagesFollow and
        // cancelFollow set the same two icons after a successful reply.
        like.setImageResource(dataBean.getIsFollow() == 1 ? R.mipmap.xihuan_wb2 : R.mipmap.xihuan_wb1);
        View attention = holder.getView(R.id.attention);
        attention.setOnClickListener(this);
        attention.setTag(position);
        // The keyed tag carries the heart ImageView to the follow handlers; the plain tag set just
        // before still holds the position.
        attention.setTag(R.id.attention, like);
        View share = holder.getView(R.id.share);
        share.setOnClickListener(this);
        share.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Item looked up through the position tag set at bind time.
        ImagesTextBean.ValueBean dataBean = getDataList().get(((int) v.getTag()));
        switch (v.getId()) {
            case R.id.pingLun:
                Intent intent;
                Bundle bundle;
                intent= new Intent(activity, ImagesTextDetailsActtivity.class);
                bundle=new Bundle();
                bundle.putSerializable("ValueBean",dataBean);
                bundle.putString("iid",dataBean.getIid());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case R.id.head_iv:
                intent= new Intent(activity, PersonHomePageActivity.class);
                bundle=new Bundle();
                bundle.putString("uid",dataBean.getUid());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case R.id.attention:
                if (!LoginUtils.goToLigIn((FragmentActivity) activity)) {
                    // A followed item (isFollow 1) goes through a confirmation dialog before the
                    // unfollow request. Any other status is followed at once. Both paths pass the
                    // poster's uid, the heart view and the position.
                    if (dataBean.getIsFollow() == 1) {
                        showDialog(dataBean.getUid(), (ImageView) v.getTag(R.id.attention), (int) v.getTag());
                    } else {
                        imagesFollow(dataBean.getUid(), (ImageView) v.getTag(R.id.attention), (int) v.getTag());

                    }
                }
                break;
            case R.id.support:
                // Like and share, like follow, run only when LoginUtils.goToLigIn returns false.
                if (!LoginUtils.goToLigIn((FragmentActivity) activity)) {
                    imageZan(dataBean.getIid(), (RadioButton) v);
                }
                break;
            case R.id.share:
                if (!LoginUtils.goToLigIn((FragmentActivity) activity)) {
                    // The second argument joins the item's share string, the literal uid and the
                    // stored uid: share string S with stored uid 42 gives Suid42.
                    ShareUtils.share(dataBean.getCoverUrl(), dataBean.getShareImages() + "uid" + SPUtils.getString(activity, "uid", ""), dataBean.getTitle(), activity);
                }
                break;

        }

    }

    private void imageZan(String iid, final RadioButton support) {
        // The item is fixed now through the button's position tag, so the reply updates the bean
        // of the row that was clicked.
        final ImagesTextBean.ValueBean zanBean = getDataList().get((int) support.getTag());
        String url = "https://api.example/index.php/Home/Media/images_zan";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(activity, "uid", ""))
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("iid", iid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // The raw body string returned here is the value onResponse receives.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError" + e.getMessage());
                // On a network failure a toast is shown and neither the button nor the bean
                // changes.
                setToast("网络请求失败");
            }


            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");
                    // On state 1 both the button text and the bean's zan become the shown count
                    // plus one: 7 becomes 8, so a later rebind keeps 8. Any other state changes
                    // nothing, though msg is still toasted.
                    if (state.equals("1")) {
                        int zan = Integer.parseInt(support.getText().toString());
                        support.setText(zan + 1 + "");
                        zanBean.setZan(zan + 1 + "");
                    }
                    setToast(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * The cancelFollow parameter is the poster's uid. Only the positive button sends the unfollow
     * request, and the negative button has no listener.
     */
    private void showDialog(final String cancelFollow, final ImageView like, final int position) {
        new CircleDialog.Builder((FragmentActivity) activity)
                .setTitle("取消关注")
                .setText("提示框")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelFollow(cancelFollow, like, position);
                    }
                })
                .show();
    }

    /**
     * Posts an unfollow for images_uid with the stored uid and token. Network errors are only
     * logged, without a toast.
     */
    private void cancelFollow(String images_uid, final ImageView bt, final int position) {
        String url = "https://api.example/Home/Media/images_cancelFollow";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(activity, "uid", ""))
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("images_uid", images_uid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");
                    // On state 1 the heart switches to xihuan_wb1 and the item at the position
                    // captured at click time is set to status 0, so a rebind keeps the unfollowed
                    // icon.
                    if (state.equals("1")) {
                        bt.setImageResource(R.mipmap.xihuan_wb1);
                        setAttention(position,0);

                    }
                    setToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Posts a follow for images_uid with the stored uid and token; network errors are only logged,
     * without a toast.
     */
    private void imagesFollow(String images_uid, final ImageView bt, final int position) {
        String url = "https://api.example/Home/Media/images_follow";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(activity, "uid", ""))
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("images_uid", images_uid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i(TAG, response);
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");
                    // On state 1 the heart switches to xihuan_wb2 and the item is set to status 1,
                    // so the next click on this row opens the unfollow dialog.
                    if (state.equals("1")) {
                        bt.setImageResource(R.mipmap.xihuan_wb2);
                        setAttention(position,1);
                    }
                    setToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


}
