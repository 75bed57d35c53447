/*
 * Shows a list of the user's posts, each row with avatar, title, nickname, formatted time, like
 * and comment counts, and a nine-grid of images. Each clickable view stores its row position as
 * its tag. The one onClick reads that tag back to find the bean, then acts on the view id: comment
 * opens a details screen, delete and like post to the server, and share goes to ShareUtils. The
 * server callbacks change the bean or the list only when the JSON "state" is "1". The constructor
 * casts the context to VideoOnActivity, so only that activity can host this adapter.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.VideoOnActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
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

public class PhotoOnVideoAdapter extends ListBaseAdapter<ImagesTextBean.ValueBean> implements View.OnClickListener {

    /**
     * Hosting activity, used to start screens, to build the grid preview adapter and to read the
     * stored uid when sharing.
     */
    private VideoOnActivity mContext;

    public PhotoOnVideoAdapter(Context context) {
        super(context);
        // Any other Context type makes this cast throw ClassCastException when the adapter is
        // built.
        mContext=(VideoOnActivity)context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_frament_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImagesTextBean.ValueBean dataBean = getDataList().get(position);
        CircleImageView circleImageView = holder.getView(R.id.head_iv);
        TextView nickName = holder.getView(R.id.nickname);
        TextView addTime = holder.getView(R.id.addTime);
        RelativeLayout guanzhu = holder.getView(R.id.guanzhu);
        TextView title = holder.getView(R.id.title);
        RadioButton support = holder.getView(R.id.support);
        RadioButton pingLun = holder.getView(R.id.pingLun);
        RadioButton share = holder.getView(R.id.share);
        ImageButton delete = holder.getView(R.id.delete);
        NineGridView gridview = holder.getView(R.id.gridview);

        // Both states are set on every bind, so the follow area is always hidden and the delete
        // button always shown, even on recycled rows.
        guanzhu.setVisibility(View.GONE);
        delete.setVisibility(View.VISIBLE);

        // Each URL fills both the full-size and thumbnail fields. A null URL list gives the grid
        // an empty list rather than skipping the adapter.
        List<ImageInfo> list = new ArrayList<>();
        if(dataBean.getImagesUrl()!=null){
            for(int i=0;i<dataBean.getImagesUrl().size();i++){
                ImageInfo info = new ImageInfo();
                info.bigImageUrl=(String) dataBean.getImagesUrl().get(i);
                info.thumbnailUrl=(String) dataBean.getImagesUrl().get(i);
                list.add(info);
            }
        }
        // A new grid adapter is made on each bind, so a recycled row shows this row's images and
        // not the ones it showed before.
        NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, list);
        gridview.setAdapter(nineGridViewClickAdapter);


        // StringUtils.isNull is applied to the stored avatar path before it is appended to the
        // fixed host. The placeholder shows until Picasso finishes loading.
        Picasso.with(circleImageView.getContext()).load("http://api.app.example/" + StringUtils.isNull(dataBean.getUImg())).placeholder(R.mipmap.dw_bg).into(circleImageView);
        title.setText(dataBean.getTitle());
        nickName.setText(dataBean.getNickname());
        addTime.setText(DateUtils.timedate(dataBean.getAddTime()));
        support.setText(dataBean.getZan());
        pingLun.setText(dataBean.getPinglunNumber());

        // Each tag holds the adapter position at bind time as an Integer, and onClick casts it
        // back with (int). A tag of any other type would throw there.
        support.setOnClickListener(this);
        support.setTag(position);
        pingLun.setOnClickListener(this);
        pingLun.setTag(position);
        circleImageView.setOnClickListener(this);
        circleImageView.setTag(position);
        delete.setOnClickListener(this);
        delete.setTag(position);
        share.setOnClickListener(this);
        share.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Only the comment branch fills this bundle. The other branches ignore it.
        Bundle bundle = new Bundle();
        ImagesTextBean.ValueBean dataBean = getDataList().get((int) v.getTag());
        int position = (int) v.getTag();
        switch (v.getId()) {
            // The details screen gets the post id under the key "iid".
            case R.id.pingLun://评论
                Intent intent = new Intent(mContext, ImagesTextDetailsActtivity.class);
                bundle.putString("iid", dataBean.getIid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.delete://删除
                imageDelete(dataBean.getIid(),position);
                break;
            case R.id.support://点赞
                imageZan(dataBean.getIid(),(RadioButton)v);
                break;
            case R.id.share://分享
                // The share link is the bean's share URL, then the literal "uid", then the stored
                // uid. For example, "S" and uid "42" give "Suid42".
                ShareUtils.share(dataBean.getCoverUrl(), dataBean.getShareImages() + "uid" + SPUtils.getString(mContext, "uid",""), dataBean.getTitle(), mContext);
                break;
        }
    }
    /**
     * Captures the bean now through the button's tag, so a success updates the bean the button was
     * bound to when it was clicked. The new count is read from the button's current text, not from
     * the bean.
     */
    private void imageZan(String iid,final RadioButton rb){
        final ImagesTextBean.ValueBean zanBean = getDataList().get((int) rb.getTag());
        String url="https://api.app.example/index.php/Home/Media/images_zan";
        OkHttpUtils.post().url(url)
                .addParams("iid",iid)
                .addParams("uid",SPUtils.getString(null,"uid",""))
                .addParams("token",SPUtils.getString(null,"userToken",""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read into a String here and passed to onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a request failure only a fixed toast is shown. The count and the bean
                        // stay unchanged.
                        setToast("网络请求失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // getString throws JSONException if "state" or "msg" is missing. The
                            // catch below then prints the trace and no toast appears.
                            String state=jsonObject.getString("state");
                            String msg=jsonObject.getString("msg");

                            if("1".equals(state)){
                                // On success the shown count goes up by one and the bean gets the
                                // same text, so a later rebind keeps it. For example, "7" becomes
                                // "8".
                                int zan=Integer.parseInt(rb.getText().toString());
                                rb.setText(""+(zan+1));
                                zanBean.setZan(""+(zan+1));

                            }
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Deletes a post on the server and, on success, removes it from the list.
     */
    private void imageDelete(final String iid, final int index) {
        String url="https://api.app.example/index.php/Home/Media/imageDelete";
        OkHttpUtils.post().url(url)
                .addParams("token", SPUtils.getString(null,"userToken",""))
                .addParams("uid", SPUtils.getString(null,"uid",""))
                .addParams("iid",iid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                setToast("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    String state=object.getString("state");
                    String msg=object.getString("msg");
                    // The server message is shown before the state check, so it also appears when
                    // the delete is refused.
                    setToast(msg);
                    if(state.equals("1")){
                        // The list is searched by post id and not by the stored position, so the
                        // right item goes even if the list has shifted since bind. Only the first
                        // match is removed.
                        for (int i = 0; i < getDataList().size(); i++) {
                            if (iid.equals(getDataList().get(i).getIid())) {
                                remove(i);
                                break;
                            }
                        }
                        // Refreshing every row rebinds all views, which writes fresh position tags
                        // after the removal.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
