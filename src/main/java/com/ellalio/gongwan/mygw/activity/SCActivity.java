/*
 * Shows the customer-service screen. onCreate inflates activity_sc, binds the views and sets the
 * title text. Clicks on the back button, the talk and phone service rows and three question rows
 * all arrive at onViewClicked, which switches on the view id. Back closes the screen, talk shows a
 * dialog with a contact message, and phone opens the dialer. Each question row passes a text in a
 * Bundle to ProblemDetailsActivity through openActivity.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

public class SCActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; txtTitle stays null until this call, so the title can only be set afterwards.
        ButterKnife.bind(this);
        initData();
        txtTitle.setText("客服中心");


    }


    private void initData() {
    }

    /**
     * Every id listed here must exist in activity_sc, because binding looks each one up as
     * required.
     */
    @OnClick({R.id.imgbtn_back, R.id.ll_sc_talk_service, R.id.ll_sc_phone_service,R.id.rv1,R.id.rv2,R.id.rv3})
    public void onViewClicked(View view) {
        MaterialDialog.Builder builder = null;


        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_sc_talk_service:
                builder = new MaterialDialog.Builder(this).content("联系客服--给弹窗  提示：请将您的问题，通过以下邮件发送我们！support@service.example");
                MaterialDialog dialog = builder.build();
                dialog.show();

                break;
            case R.id.ll_sc_phone_service:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:0000-00000000");
                intent.setData(data);
                startActivity(intent);

                break;
            case R.id.rv1://忘记密码
                // Each question case puts its steps text under the same "content" key, so the
                // three rows differ only in the text passed on.
                Bundle bundle = new Bundle();
                bundle.putString("content","1.进入【我的】，【修改密码】；\n" +
                                "2.输入旧密码、新密码，点击完成；\n" +
                                "3.重新登录，输入新密码；\n" +
                                "4.如果忘记旧密码；点击【退出登录】；\n" +
                                "5.点击【登录】，【忘记密码】，进行修改密码；\n" +
                                "6.重新登录；");


                openActivity(ProblemDetailsActivity.class, bundle);


                break;
            case R.id.rv2:
                Bundle bundle1 = new Bundle();
                bundle1.putString("content","1.进入【我的】，点击头像，进入个人主页；\n" +
                                "2.点击【逗拍、趣图】，进入已发布逗拍、趣图页面；\n" +
                                "3.点击删除图标，删除已发布的逗拍趣图");


                openActivity(ProblemDetailsActivity.class, bundle1);

                break;
            case R.id.rv3://新人发布玩区介绍
                Bundle bundle2 = new Bundle();
                bundle2.putString("content","1.用户发现好玩的地方（以下称呼为玩区），可在玩\n" +
                                "区页发布；\n" +
                                "2.玩家选择发布玩区，则视为同意《共玩用户协议》\n" +
                                "，官方可选择是否采纳，用户无权作出修改；\n" +
                                "3.玩区发布完成，玩区进入待采纳状态；\n" +
                                "4.官方采纳成功，则后台重新编辑发布，显示在共玩\n" +
                                "玩区页，玩区中显示发现者；\n" +
                                "5.官方是否采纳，发现的玩区都将在个人主页【发现\n" +
                                "的玩区】显示，用户可以删除，单玩区页不做任何更\n" +
                                "改；");
                openActivity(ProblemDetailsActivity.class, bundle2);



                break;


        }
    }
}
