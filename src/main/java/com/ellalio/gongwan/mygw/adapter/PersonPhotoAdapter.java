/*
 * Binds a person's image posts into list rows, each showing an image grid, an avatar, a title, a
 * nickname, a time, a like count and a comment count. During binding, the comment button, the like
 * button and the avatar each get this adapter as click listener and their row position as tag.
 * onClick reads the item back from mDataList through that tag and picks the action by view id. A
 * comment click opens the details screen with the item, and an avatar click opens the poster's
 * home page. A like click posts a request, and a successful reply raises the count shown on the
 * button.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.PersonPhotoBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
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

public class PersonPhotoAdapter extends ListBaseAdapter<PersonPhotoBean.ValueBean> implements View.OnClickListener {
    private String TAG=PhotoFramentAdapter.class.getName();
/**
 * Set by the constructor's cast; it serves as the context for the image grid and for Picasso, and
 * it starts the detail and home-page activities.
 */
private AppCompatActivity mContext;
    @Override
    public int getLayoutId() {
        return R.layout.photo_list_item;
    }

    /**
     * The context must be an AppCompatActivity; any other Context makes the cast throw
     * ClassCastException.
     */
    public PersonPhotoAdapter(Context context) {
        super(context);
        mContext= (AppCompatActivity) context;
    }

    /**
     * Reassigned on every bind, so it holds the most recently bound item rather than any
     * particular row; onClick uses its own local item found by tag.
     */
    private PersonPhotoBean.ValueBean dataBean;

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        dataBean = mDataList.get(position);
        NineGridView gridview = holder.getView(R.id.gridview);
        CircleImageView circleImageView = holder.getView(R.id.head_iv);
        TextView title = holder.getView(R.id.title);
        TextView nickName = holder.getView(R.id.nickname);
        TextView addTime = holder.getView(R.id.addTime);

        RadioButton pingLun = holder.getView(R.id.pingLun);
        RadioButton support = holder.getView(R.id.support);
        // One ImageInfo per URL, with the same URL used as thumbnail and as full image; a null URL
        // list leaves the grid with an empty list.
        List<ImageInfo> list = new ArrayList<>();
        if (dataBean.getImagesUrl() != null) {
            for (int i = 0; i < dataBean.getImagesUrl().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.bigImageUrl = dataBean.getImagesUrl().get(i);
                info.thumbnailUrl = dataBean.getImagesUrl().get(i);
                list.add(info);
            }

        }
        gridview.setAdapter(new NineGridViewClickAdapter(mContext, list));
        // The avatar path is appended to the API host and requested only when present; Picasso
        // shows the placeholder until the image arrives.
        if (dataBean.getUImg() != null) {
            Picasso.with(mContext)
                    .load("http://api.example/" + StringUtils.isNull(dataBean.getUImg()))
                    .placeholder(R.mipmap.dw_bg)
                    .into(circleImageView);
        }


        title.setText(StringUtils.isNull(dataBean.getTitle()));
        nickName.setText(StringUtils.isNull(dataBean.getNickname()));
        addTime.setText(DateUtils.timedate(dataBean.getAddTime()));
        support.setText(StringUtils.isNull(dataBean.getZan()));
        pingLun.setText(StringUtils.isNull(dataBean.getPinglunNumber()));
        // Each clickable view needs both the listener and its position tag, because onClick finds
        // the item by tag and the action by view id.
        support.setOnClickListener(this);
        support.setTag(position);

        pingLun.setOnClickListener(this);
        pingLun.setTag(position);

        circleImageView.setOnClickListener(this);
        circleImageView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // the clicked row's item, taken from the position stored as the view's tag
        PersonPhotoBean.ValueBean dataBean = mDataList.get((int) v.getTag());
        // Ids other than the three cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.pingLun:
                // The whole item goes into the bundle as a Serializable under ValueBean, together
                // with its iid as a separate string.
                Intent intent= new Intent(mContext, ImagesTextDetailsActtivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("ValueBean",dataBean);
                bundle.putString("iid",dataBean.getIid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.head_iv:
                intent= new Intent(mContext, PersonHomePageActivity.class);
                bundle=new Bundle();
                bundle.putString("uid",dataBean.getUid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.support:
                // The like request is sent only when LoginUtils.goToLigIn returns false.
                if (!LoginUtils.goToLigIn(mContext)) {
                    imageZan(dataBean.getIid(), (RadioButton) v);
                }
                break;
        }
    }


    /**
     * Posts the uid and userToken read through SPUtils along with the image id; the clicked button
     * is passed in so the reply can rewrite its text.
     */
    private void imageZan(String iid, final RadioButton support) {
        String url = "https://api.example/index.php/Home/Media/images_zan";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(mContext, "uid", ""))
                .addParams("token", SPUtils.getString(mContext, "userToken", ""))
                .addParams("iid", iid)
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // The raw body string returned here is the value onResponse receives.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "images_zan failed", e);
                // On a network failure a toast is shown and the count on the button is left as it
                // was.
                setToast("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    String msg = jsonObject.getString("msg");
                    // Only state 1 raises the count: button text 12 is parsed and becomes 13. Only
                    // the button text changes; the item's zan in mDataList keeps its loaded value.
                    // The server's msg is toasted for every state.
                    if (state.equals("1")) {
                        int zan = Integer.parseInt(support.getText().toString());
                        support.setText(zan + 1 + "");
                    }
                    setToast(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
