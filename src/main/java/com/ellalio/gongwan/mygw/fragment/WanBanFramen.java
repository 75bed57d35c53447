/*
 * Builds a three-page screen whose pages can be switched from a tab strip or from three image
 * buttons. It also has a sign-in panel that slides in over the content and a month calendar that
 * marks signed-in days. initView finds the views, wires listeners, watches the title height and
 * starts a request for this month's sign-ins; initData attaches the page adapter. The panel's
 * visibility is the shared toggle: showSingle_ll shows it when it is gone and hides it otherwise,
 * and both the sign-in icon and the sign-in button's response call it. Both requests post the
 * stored uid and token; their results become a toast or calendar marks.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AddressActivity;
import com.ellalio.gongwan.mygw.activity.NCActivity;
import com.ellalio.gongwan.mygw.activity.SearchActivity;
import com.ellalio.gongwan.mygw.adapter.BaseVPAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.MonthSignBean;
import com.ellalio.gongwan.mygw.fragment.wanban.PhotoFrament;
import com.ellalio.gongwan.mygw.fragment.wanban.RecommendFrament;
import com.ellalio.gongwan.mygw.fragment.wanban.VideoFrament;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.view.CalendarView;
import com.ellalio.gongwan.mygw.view.NoScrollLazyViewPager;
import com.ellalio.gongwan.mygw.view.SignInCalendarBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so one onClick dispatches on view id for every button registered
 * in onClick().
 */
public class WanBanFramen extends BaseFragment implements View.OnClickListener{
    private NoScrollLazyViewPager pager;
    private TabLayout tab_layout;

    private LinearLayout single_ll, playmate_title;
    private ImageView iv_recommend;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv_makepat;
    private ImageView iv_funnypictures;
    private ImageView iv_signin;
    private TextView nearby;
    private ImageButton et;
    private ImageButton location;
    private ImageButton message;
    /**
     * Child fragments in page order; indexes 0, 1 and 2 match the tab tags and the pager indexes
     * used by the image buttons.
     */
    private List<Fragment> mList;
    private String TAG = getClass().getName();
    private View view;
    private TextView data;
    private Button calendar_sign;
    /**
     * Values accepted by setDataType; any other value leaves the nearby label unchanged.
     */
    public  final  int RECOMMEND = 0  ;
    public  final  int NEARBY = 1  ;
    private CalendarView calendarview;
    /**
     * Top margin that parks the sign-in panel far above the screen; the show animation starts here
     * and the hide animation ends here.
     */
    private final int SING_MARGIN_TOP =-2000;
    /**
     * Length in milliseconds of both panel slide animations.
     */
    private final long anditiorDuration = 600;
    /**
     * Height of the title bar, filled by the layout listener; it stays 0 until the first layout
     * pass, so a panel shown before then slides to a margin of -10.
     */
    private int playmateTitleHeight;

    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.frament_wan_ban, null);
        // The pager is found before initTabLayout because the tab listener calls setCurrentItem on
        // it.
        pager = (NoScrollLazyViewPager) view.findViewById(R.id.pager);
        // Views must be found before onClick() registers listeners on them, or those calls would
        // hit null fields.
        initFind();
        onClick();
        initTabLayout();
        getPlaymateTitleHeight();
        // Starts the month request now; its callback marks days on calendarview, which initFind
        // has already set.
        monthSign();
        getCalendar();
        return view;
    }

    private void initFind() {

        iv_recommend = (ImageView) view.findViewById(R.id.iv_recommend);
        iv_makepat = (ImageView) view.findViewById(R.id.iv_makepat);
        iv_funnypictures = (ImageView) view.findViewById(R.id.iv_funnypictures);
        iv_signin = (ImageView) view.findViewById(R.id.iv_signin);

        et = (ImageButton) view.findViewById(R.id.et);
        location = (ImageButton) view.findViewById(R.id.location);
        message = (ImageButton) view.findViewById(R.id.message);
        nearby = (TextView) view.findViewById(R.id.nearby);
        iv1 = (ImageView) view.findViewById(R.id.iv1);
        iv2 = (ImageView) view.findViewById(R.id.iv2);
        iv3 = (ImageView) view.findViewById(R.id.iv3);
        single_ll = (LinearLayout) view.findViewById(R.id.single_ll);
        playmate_title = (LinearLayout) view.findViewById(R.id.playmate_title);
        calendarview = (CalendarView) view.findViewById(R.id.calendarview);
        // Registering a listener makes the calendar clickable, so taps on it are handled by the
        // calendar view itself.
        calendarview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        calendar_sign = (Button) view.findViewById(R.id.calendar_sign);
        data = (TextView) view.findViewById(R.id.data);

    }

    private void initTabLayout() {
        tab_layout = (TabLayout) view.findViewById(R.id.abc);
        // Each tab's tag is the pager index it selects, read back and unboxed in the listener
        // below.
        tab_layout.addTab(tab_layout.newTab().setText("附近").setTag(0));
        tab_layout.addTab(tab_layout.newTab().setText("逗拍").setTag(1));
        tab_layout.addTab(tab_layout.newTab().setText("趣图").setTag(2));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem((Integer)tab.getTag());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also moves the pager, so tapping the current tab brings its
                // page back if the image buttons moved the pager elsewhere.
                pager.setCurrentItem((Integer)tab.getTag());

            }
        });
    }

    @Override
    public void initData() {

        mList = new ArrayList<>();
        mList.add(new RecommendFrament());
        mList.add(new VideoFrament());
        mList.add(new PhotoFrament());
        // getChildFragmentManager is used because the pages live inside this fragment.
        pager.setAdapter(new BaseVPAdapter(getChildFragmentManager(), mList));
        // 设置viewpager预加载界面的个数
        pager.setOffscreenPageLimit(3);

    }

    private void onClick() {
        iv_recommend.setOnClickListener(this);
        iv_makepat.setOnClickListener(this);
        iv_funnypictures.setOnClickListener(this);
        iv_signin.setOnClickListener(this);
        et.setOnClickListener(this);
        message.setOnClickListener(this);
        location.setOnClickListener(this);
        calendar_sign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Three ids open an activity, calendar_sign posts the sign-in, the three image buttons
        // switch page and show only the matching indicator, and iv_signin toggles the panel.
        switch (v.getId()) {
            case R.id.message:
                // 消息
                Intent i_Me = new Intent(getActivity(), NCActivity.class);
                getActivity().startActivity(i_Me);
                break;
            case R.id.location:
                // 地址
                Intent i = new Intent(getActivity(), AddressActivity.class);
                getActivity().startActivity(i);
                break;
            case R.id.et:
                // 搜索
                Intent i_search = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(i_search);
                break;
            case R.id.calendar_sign:
                qianDaoDay_Post();
                break;
            case R.id.iv_recommend:
                //推荐
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                // Indicator iv1 goes with page 0; the tab strip's selection is not changed here.
                pager.setCurrentItem(0);
                break;
            case R.id.iv_makepat:
                //逗拍
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                pager.setCurrentItem(1);
                break;
            case R.id.iv_funnypictures:
                //趣图
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                pager.setCurrentItem(2);
                break;
            case R.id.iv_signin:

                // The panel toggles only when goToLigIn returns false; when it returns true
                // nothing else happens here.
                if (!LoginUtils.goToLigIn(getActivity())) {
                    showSingle_ll();

                }
                break;
        }
    }

    @Override
    public void onResume() {
        if (Constants.SY_CITY==null){

        }
        super.onResume();
    }

    /**
     * Sets the nearby label from a data type; RECOMMEND (0) and NEARBY (1) are the only values
     * handled.
     */
    public void setDataType(int dataType) {
        switch (dataType) {
            case RECOMMEND:
                nearby.setText("推荐");
                break;
            case NEARBY:
                nearby.setText("附近");
                break;
        }
    }

    /**
     * 签到接口
     */
    private void qianDaoDay_Post() {
        String url = "https://api.sample.example/index.php/Home/Task/qianDaoDayPost";
        // Posts the stored uid and token, each defaulting to an empty string when none is saved.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read as a string, which onResponse then parses as JSON.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // Shows the server's msg field and then toggles the panel, which hides
                            // it if it is showing; a response without msg throws JSONException, so
                            // neither the toast nor the toggle happens.
                            setToast(jsonObject.getString("msg"));
                            showSingle_ll();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 签到界面显示
     */
    private void showSingle_ll() {
        // Refreshes the calendar marks before either branch runs.
        monthSign();
        // Captured once for the show branch; the listener below changes this same object on every
        // frame.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) single_ll.getLayoutParams();
        Log.i(TAG, single_ll.getVisibility() + "getVisibility");
        // Visibility decides the direction: GONE slides the panel in, and any other state slides
        // it out.
        if (single_ll.getVisibility() == View.GONE) {
            // Made visible before the animation so each frame is drawn while the margin moves.
            single_ll.setVisibility(View.VISIBLE);

              // Animates the top margin from -2000 up to the title height, for example to 120 when
              // the title is 120 pixels tall.
              ValueAnimator animator1 = ValueAnimator.ofInt(SING_MARGIN_TOP,playmateTitleHeight);
                animator1.setDuration(anditiorDuration);
                animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {

                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        // Subtracts 10, so the final margin is 10 less than the title height: a
                        // height of 120 gives 110.
                        layoutParams.topMargin = animatedValue-10;
                        single_ll.setLayoutParams(layoutParams);
                    }
                });
                animator1.start();

        } else {

            // Reverse slide from the title height to -2000, without the 10-pixel offset used when
            // showing.
            ValueAnimator animator1 = ValueAnimator.ofInt(playmateTitleHeight, SING_MARGIN_TOP);
            animator1.setDuration(anditiorDuration);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    // Reads the layout params again on each frame instead of capturing them.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) single_ll.getLayoutParams();
                    layoutParams.topMargin = animatedValue ;
                    single_ll.setLayoutParams(layoutParams);
                    // For ofInt the last frame lands exactly on the end value, so the margin
                    // reaches -2000 and the panel is then set to GONE.
                    if (animatedValue == SING_MARGIN_TOP) {
                        single_ll.setVisibility(View.GONE);
                    }
                }
            });
           animator1.start();

            // Issues a second month request after the one at the top of this method.
            monthSign();

        }

    }
    /***
     *
     * 获取Linear标题的高度
     *
     */
    public void getPlaymateTitleHeight  ()
    {
        ViewTreeObserver vto = playmate_title.getViewTreeObserver();
        // The global layout listener runs after every layout pass and is never removed, so
        // playmateTitleHeight follows the title's current height.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
           public void onGlobalLayout ()
            {
                playmateTitleHeight =   playmate_title.getHeight();
            }
        });

    }

    /**
     * 用于获取当月签到天数
     */
    private void monthSign() {

        String url = "https://api.sample.example/index.php/Home/task/monthSign";
        // Sends the same uid and token parameters as the sign-in post.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the calendar keeps its current marks.
                        Log.i(TAG, "monthSign" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "monthSign" + response);
                        MonthSignBean signBean;
                        try {
                            // Malformed JSON ends the callback without touching the calendar.
                            signBean = new Gson().fromJson(response, MonthSignBean.class);
                        } catch (JsonSyntaxException e) {
                            Log.i(TAG, "monthSign" + e.getMessage());
                            return;
                        }

                        // Marks days only when state equals "1" and a value list is present.
                        if (signBean != null && "1".equals(signBean.getState()) && signBean.getValue() != null) {
                            for (int i = 0; i < signBean.getValue().size(); i++) {
                                MonthSignBean.ValueBean valueBean = signBean.getValue().get(i);
                                String addTime = valueBean.getAddTime();
                                // Takes the last two characters of addTime as the day of the
                                // month, so an addTime ending in "07" gives 7 and marks calendar
                                // entry 6. Those characters must be digits or parseInt throws, and
                                // the calendar list must hold at least that many days.
                                int sign = Integer.parseInt(addTime.substring(addTime.length() - 2, addTime.length()));
                                Log.i(TAG, sign + "sign");
                                ((SignInCalendarBean) calendarview.getList().get(sign - 1)).setSignIn(true);

                            }
                            // Redraws once after all days are marked so the new sign-in state
                            // appears.
                            calendarview.invalidate();
                        }
                    }
                });
    }
    /**
     * 用于获取当前年，月
     */
    private void getCalendar() {
        // Uses the device's default time zone and locale for the current date.
        Calendar calendar = Calendar.getInstance();// 获取当前时间
        Log.i(TAG, calendar.get(Calendar.YEAR) + "年");
        Log.i(TAG, calendar.get(Calendar.MONTH) + 1 + "月");
        // Calendar.MONTH is zero-based, so one is added: in March it returns 2, and the label
        // shows the year, then 年, then 3, then 月.
        data.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
    }
}
