/*
 * Shows a read-only profile of one user passed in through the launching intent. onCreate sets the
 * layout and binds the annotated view fields. initData then fills the text views, the head image
 * and the optional city and job rows from the user object, and splits its hobby string into
 * mDatas. initAdapter hands mDatas to a three-column grid. The adapter reads mDatas directly, so
 * the list is built before the adapter is attached.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PHPBean;
import com.ellalio.gongwan.mygw.utils.UiUtils;
import com.ellalio.gongwan.mygw.view.MyGItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_phpinfo_head)
    CircleImageView ivPhpinfoHead;
    @Bind(R.id.tv_phpinfo_nickname)
    TextView tvPhpinfoNickname;
    @Bind(R.id.tv_phpinfo_sex)
    TextView tvPhpinfoSex;
    @Bind(R.id.tv_phpinfo_height)
    TextView tvPhpinfoHeight;
    @Bind(R.id.tv_phpinfo_birth)
    TextView tvPhpinfoBirth;
    @Bind(R.id.rl_phpinfo_interest)
    RelativeLayout rlPhpinfoInterest;
    @Bind(R.id.rv_phpinfo)
    RecyclerView rvPhpinfo;
    @Bind(R.id.tv_phpinfo_introducing)
    TextView tvPhpinfoIntroducing;
    @Bind(R.id.tv_phpinfo_city)
    TextView tvPhpinfoCity;
    @Bind(R.id.city)
    RelativeLayout city;
    @Bind(R.id.tv_phpinfo_job)
    TextView tvPhpinfoJob;
    @Bind(R.id.job)
    RelativeLayout job;
    /**
     * Hobby labels shown by the grid; stays null when the user has no hobby string, which the
     * adapter treats as zero items.
     */
    private List<String> mDatas;
    private PHPBean.UserBean userBean;
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Binding must follow setContentView because the lookups search the layout just set; any
        // bound field used before this line would still be null.
        ButterKnife.bind(this);
        txtTitle.setText("个人信息");
        initData();
    }

    private void initData() {
        // Expects a serializable user object under the "lunch_userbean" extra; every following
        // line dereferences it.
        userBean = (PHPBean.UserBean) getIntent().getExtras().getSerializable("lunch_userbean");
        tvPhpinfoBirth.setText(userBean.getAge());
        tvPhpinfoHeight.setText(userBean.getHeight());
        tvPhpinfoNickname.setText(userBean.getNickname());
        // The city and job rows are made visible only when their value is non-null; otherwise they
        // keep whatever visibility the layout gives them.
        if (userBean.getCity() != null) {
            city.setVisibility(View.VISIBLE);
            tvPhpinfoCity.setText(userBean.getCity());
        }
        if (userBean.getVocation() != null) {
            job.setVisibility(View.VISIBLE);
            tvPhpinfoJob.setText(userBean.getVocation());
        }
        // Only the sex code "1" selects the first label; any other value shows the second.
        if (userBean.getSex().equals("1")) {
            tvPhpinfoSex.setText("女");
        } else {
            tvPhpinfoSex.setText("男");

        }
        // Glide loads the head image asynchronously from the image path appended to a fixed base
        // address; the load is skipped when the path is null.
        if (userBean.getUImg() != null) {
            Glide.with(getApplication())
                    .load("http://api.example/" + userBean.getUImg())
                    .into(ivPhpinfoHead);
        }
        tvPhpinfoIntroducing.setText(userBean.getIntroduce());
        Log.i(TAG, "initData:userBean.getHobby() " + userBean.getHobby());
        if (userBean.getHobby() != null) {

            // Hobbies are separated by the ideographic comma, so "a、b、c" yields three entries that
            // fill one row of the grid; a string with no separator yields a single entry.
            String[] hobbys = userBean.getHobby().split("、");

            mDatas = new ArrayList<>();
            // A fresh list is built each time, so index i in mDatas matches hobbys[i] for the log
            // line.
            for (int i = 0; i < hobbys.length; i++) {
                mDatas.add(hobbys[i]);
                Log.i(TAG, "getHobby: " + mDatas.get(i));
            }
        }

        initAdapter();
    }

    private void initAdapter() {
        PersonInfoActivity.PersonInfoHobbyAdapter personInfoHobbyAdapter = new PersonInfoHobbyAdapter();
        // Three columns per row: seven hobbies, for example, are laid out in rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplication(), 3);
        int leftRight = UiUtils.dp2px(12);
        int topBottom = UiUtils.dp2px(8);
        rvPhpinfo.addItemDecoration(new MyGItemDecoration(leftRight, topBottom));
        rvPhpinfo.setLayoutManager(layoutManager);
        rvPhpinfo.setAdapter(personInfoHobbyAdapter);
    }

    /**
     * A non-static inner class so it can read the activity's mDatas and getApplication.
     */
    private class PersonInfoHobbyAdapter extends RecyclerView.Adapter<MyViewHoder> {

        @Override
        public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHoder holder = new MyViewHoder(LayoutInflater.from(getApplication())
                    .inflate(R.layout.item_phpinfo_hobby, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHoder holder, int position) {

            holder.hobby.setText(mDatas.get(position));

        }

        @Override
        public int getItemCount() {
            // Returns 0 when no hobby string was given, so the grid stays empty instead of failing
            // on a null list.
            return mDatas != null ? mDatas.size() : 0;
        }
    }

    private static class MyViewHoder extends RecyclerView.ViewHolder {

        private final TextView hobby;

        public MyViewHoder(View itemView) {
            super(itemView);
            // Looks up the label once per holder, so binding a position only has to set its text.
            hobby = (TextView) itemView.findViewById(R.id.tv_hobby);
        }
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
