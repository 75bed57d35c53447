/*
 * Shows the signed-in user's profile page: a header with nickname, sex icon, avatar and like and
 * fan counts, plus a set of entries that open other screens. initView inflates the layout into
 * view. initData must run after it, because findById reads from that view, then onClick attaches
 * this fragment as the one click listener, and homepage starts the first load. homepage posts the
 * stored token and uid, parses the reply into bean and fills the header, and onResume calls it
 * again so each return to the fragment reloads the data. bean is the only state shared between the
 * network callback and the click handler.
 */
package com.ellalio.gongwan.mygw.fragment.wanban;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.DailyTaskActivity;
import com.ellalio.gongwan.mygw.activity.FindWanQuActivity;
import com.ellalio.gongwan.mygw.activity.HoldEventsActivity;
import com.ellalio.gongwan.mygw.activity.MeAttentionActivity;
import com.ellalio.gongwan.mygw.activity.MyInfoActivity;
import com.ellalio.gongwan.mygw.activity.MyOrderActivity;
import com.ellalio.gongwan.mygw.activity.MyRankActivity;
import com.ellalio.gongwan.mygw.activity.MyCollectEventsActivity;
import com.ellalio.gongwan.mygw.activity.NCActivity;
import com.ellalio.gongwan.mygw.activity.PersonFansActivity;
import com.ellalio.gongwan.mygw.activity.PhotoActivity;
import com.ellalio.gongwan.mygw.activity.SettingsActivity;
import com.ellalio.gongwan.mygw.activity.ShoppingActivity;
import com.ellalio.gongwan.mygw.activity.VideoOnActivity;
import com.ellalio.gongwan.mygw.activity.WalletActivity;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.HomePageBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own click listener, so every tappable view is routed through the single
 * onClick(View) switch keyed by view id.
 */
public class MyFrament extends BaseFragment implements View.OnClickListener {
    private View view;
    private LinearLayout ll_indent;
    private LinearLayout ll_shopping;
    private LinearLayout ll_wallet;
    private CircleImageView iv_head;
    private TextView tv_nickName;
    private RelativeLayout rv_myhp_info;
    private RelativeLayout rv_myhp_photo;
    private RelativeLayout rv_myhp_publish;
    private RelativeLayout rv_myhp_join;
    private RelativeLayout rv_setting;
    private RelativeLayout rv_melog_rank;
    private RelativeLayout rl_video;
    private TextView tv_likes;
    private TextView tv_fans;
    /**
     * Last homepage reply parsed by onResponse. It stays null until a reply arrives, and the rank
     * entry reads the grade from it.
     */
    private HomePageBean bean;
    private RelativeLayout rv_myhp_collect;
    private ImageButton msg;
    private ImageButton task;

    @Override
    public View initView() {
        // The full class name becomes the log tag used by the request and response logging below.
        TAG = getClass().getName();
        view = View.inflate(activity, R.layout.frament_my, null);
        return view;
    }

    @Override
    public void initData() {
        findById();
        onClick();
        homepage();
    }

    /**
     * Looks up each widget once from the inflated view. The fields stay null until this runs, so
     * onClick() below depends on it having been called first.
     */
    private void findById() {
        ll_indent = view.findViewById(R.id.ll_indent);
        ll_wallet = view.findViewById(R.id.ll_wallet);
        ll_shopping = view.findViewById(R.id.ll_shopping);
        iv_head = view.findViewById(R.id.iv_head);
        tv_nickName = view.findViewById(R.id.tv_nickName);
        rv_myhp_info = view.findViewById(R.id.rv_myhp_info);
        rv_myhp_photo = view.findViewById(R.id.rv_myhp_photo);
        rl_video = view.findViewById(R.id.rl_video);
        rv_myhp_publish = view.findViewById(R.id.rv_myhp_publish);
        rv_myhp_join = view.findViewById(R.id.rv_myhp_join);
        rv_melog_rank = view.findViewById(R.id.rv_melog_rank);
        rv_setting = view.findViewById(R.id.rv_setting);
        tv_likes = view.findViewById(R.id.tv_likes);
        tv_fans = view.findViewById(R.id.tv_fans);
        rv_myhp_collect = view.findViewById(R.id.rv_myhp_collect);
        msg = view.findViewById(R.id.msg);
        task = view.findViewById(R.id.task);


    }

    /**
     * Registers this fragment on the fifteen views found above. A view left out here never reaches
     * the switch in onClick(View).
     */
    private void onClick() {
        ll_indent.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_shopping.setOnClickListener(this);
        rv_myhp_info.setOnClickListener(this);
        rv_myhp_photo.setOnClickListener(this);
        rl_video.setOnClickListener(this);
        rv_myhp_publish.setOnClickListener(this);
        rv_myhp_join.setOnClickListener(this);
        rv_melog_rank.setOnClickListener(this);
        rv_setting.setOnClickListener(this);
        tv_likes.setOnClickListener(this);
        tv_fans.setOnClickListener(this);
        rv_myhp_collect.setOnClickListener(this);
        msg.setOnClickListener(this);
        task.setOnClickListener(this);
    }

    /**
     * Dispatches on the tapped view's id. Most entries just open an activity, while the rank and
     * fans entries also pass a Bundle of arguments.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_indent:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.ll_wallet:
                openActivity(WalletActivity.class);
                break;
            case R.id.ll_shopping:
                openActivity(ShoppingActivity.class);
                break;
            case R.id.rv_myhp_info:
                openActivity(MyInfoActivity.class);
                break;
            case R.id.rv_myhp_photo:
                openActivity(PhotoActivity.class);
                break;
            case R.id.rl_video:
                openActivity(VideoOnActivity.class);
                break;
            case R.id.rv_myhp_publish:
                openActivity(HoldEventsActivity.class);
                break;
            case R.id.rv_myhp_join:
                openActivity(FindWanQuActivity.class);
                break;
            case R.id.rv_myhp_collect: //收藏
                openActivity(MyCollectEventsActivity.class);

                break;
            case R.id.msg://消息
                openActivity(NCActivity.class);
                break;
            case R.id.task://日常任务

                openActivity(DailyTaskActivity.class);
                break;

            case R.id.rv_melog_rank://等级

                // The rank screen opens only after a homepage reply has been parsed and it carries
                // a grade. Before that, or if the user or grade is missing, the tap does nothing.
                if (bean != null && bean.getUser() != null) {
                    if (bean.getUser().getGrade() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("grade", bean.getUser().getGrade());
                        openActivity(MyRankActivity.class,bundle);
                    }
                }
                break;
            case R.id.rv_setting:
                openActivity(SettingsActivity.class);
                break;
            case R.id.tv_likes://我喜欢的人
                openActivity(MeAttentionActivity.class);

                break;
            case R.id.tv_fans://我的粉丝
                // The fans screen receives the stored uid under "lunch_uid" and TYPE 1. If no uid
                // has been saved, an empty string is sent.
                Bundle bundle = new Bundle();
                bundle.putString("lunch_uid",SPUtils.getString(getActivity(), "uid", ""));
                bundle.putInt("TYPE",1);
                openActivity(PersonFansActivity.class,bundle);
                break;
        }
    }

    /**
     * Posts the stored token and uid, each an empty string if nothing is saved, to the homepage
     * endpoint. parseNetworkResponse returns the body as a raw string, and onResponse handles it.
     */
    private void homepage() {
        String url = "https://api.appserver.example/index.php/Home/User/homepage";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the header keeps whatever it showed
                        // before.
                        Log.i(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "response" + response);
                        // The reply can arrive after the fragment has been detached, when
                        // getActivity() returns null. Returning here stops the resource and
                        // preference calls below from running without a context.
                        if (getActivity() == null) {
                            return;
                        }
                        bean = new Gson().fromJson(response, HomePageBean.class);
                        if (bean.getState().equals("1")) {
                            // Only a successful reply is cached, as raw JSON stored under a key
                            // equal to the endpoint path.
                            SPUtils.put(getActivity(), "index.php/Home/User/homepage", response);
                            Drawable boy = getActivity().getResources().getDrawable(R.mipmap.base_sex_boy);
                            Drawable girl = getActivity().getResources().getDrawable(R.mipmap.base_sex_girl);
                            // setCompoundDrawables draws a drawable at its own bounds, so each
                            // icon first gets a 40 by 40 pixel box. Without bounds the icon would
                            // not show.
                            girl.setBounds(0, 0, 40, 40);
                            boy.setBounds(0, 0, 40, 40);

                            Log.i(TAG, bean.getUser().getSex() + "sex");
                            tv_nickName.setText(StringUtils.isNull(bean.getUser().getNickname()));
                            // Sex "2" places the boy icon to the right of the nickname, and "1"
                            // places a girl icon there. Any other value leaves the current
                            // drawables unchanged.
                            switch (bean.getUser().getSex()) {
                                case "2":
                                    tv_nickName.setCompoundDrawables(null, null, boy, null);
                                    break;
                                case "1":
                                    Drawable girl1 = getActivity().getResources().getDrawable(R.mipmap.base_sex_girl);

                                    girl1.setBounds(0, 0, 40, 40);
                                    tv_nickName.setCompoundDrawables(null, null, girl1, null);
                                    break;
                            }
                            // Glide is bound to this fragment, so the load follows the fragment's
                            // lifecycle. The avatar URL is the server root followed by the user's
                            // image path.
                            Glide.with(MyFrament.this)
                                    .load("http://api.appserver.example/" + StringUtils.isNull(bean.getUser().getUImg()))
                                    .into(iv_head);

                            // Each count is appended after its label and a space, so a follow
                            // count of 12 shows as "喜欢 12".
                            tv_likes.setText("喜欢 " + bean.getFollow());
                            tv_fans.setText("粉丝 " + bean.getFans());
                        }
                    }
                });


    }

    /**
     * Reloads the profile whenever the fragment resumes, in addition to the call from initData,
     * before passing on to the superclass.
     */
    @Override
    public void onResume() {
        homepage();
        super.onResume();
    }
}
