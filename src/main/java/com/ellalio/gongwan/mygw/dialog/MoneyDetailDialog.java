package com.ellalio.gongwan.mygw.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.mylhyl.circledialog.BaseCircleDialog;

public class MoneyDetailDialog extends BaseCircleDialog {

    private static String mPrice;
    private static String mNums;
    private static String mTitle;

    /**
     * The arguments go into static fields, so the latest getInstance call decides what every
     * instance shows.
     */
    public static MoneyDetailDialog getInstance(String price, String num, String title) {
        mPrice = price;
        mNums = num;
        mTitle = title;
        MoneyDetailDialog dialogFragment = new MoneyDetailDialog();
        dialogFragment.setCanceledBack(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setGravity(Gravity.BOTTOM);
        dialogFragment.setWidth(1f);
        return dialogFragment;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_money_detail, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        TextView title = (TextView) view.findViewById(R.id.tv_md_title);
        TextView danJia = (TextView) view.findViewById(R.id.tv_md_danjia);
        TextView num = (TextView) view.findViewById(R.id.tv_md_num);
        TextView shiFuKuan = (TextView) view.findViewById(R.id.tv_md_allmoney);
        TextView allMoney = (TextView) view.findViewById(R.id.tv_allofmoney);
        TextView buy = (TextView) view.findViewById(R.id.tv_buy_payment);
        RelativeLayout rl_money_detail = (RelativeLayout) view.findViewById(R.id.rl_money_detail);
        View kongBai = view.findViewById(R.id.view);
        // The product is cast to int, so the fraction is dropped before it is shown. For example,
        // "3" × "9.9" gives 29.7, which becomes 29 and displays as "¥29.0". Both strings must
        // parse, or a NumberFormatException is thrown.
        float fi = (int) (Integer.parseInt(mNums)*Float.parseFloat(mPrice));
        String zongMoney = String.valueOf(fi);

        title.setText(mTitle);
        danJia.setText("¥"+mPrice);
        num.setText(mNums);
        shiFuKuan.setText("¥"+zongMoney);
        allMoney.setText("¥"+zongMoney);
        Log.i("mPrice", "onActivityCreated: "+fi);
        // Tapping the blank area, the outer layout or the buy button all just dismiss the dialog.
        kongBai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_money_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
