/*
 * A bottom-anchored order summary sheet. getInstance stores the price, quantity and title in the
 * arguments bundle and disables cancelling by back press and by outside touch. createView inflates
 * the layout, and onActivityCreated reads the values back, computes the total and fills the text
 * views. The blank area, the container layout and the buy button each get a listener that only
 * dismisses the sheet.
 */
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

import java.math.BigDecimal;

import com.ellalio.gongwan.mygw.R;
import com.mylhyl.circledialog.BaseCircleDialog;

public class MoneyDetailDialog extends BaseCircleDialog {

    private String mPrice;
    private String mNums;
    private String mTitle;

    /**
     * The arguments go into the fragment's arguments bundle, so each instance keeps its own
     * values, also after it is restored.
     */
    public static MoneyDetailDialog getInstance(String price, String num, String title) {
        Bundle args = new Bundle();
        args.putString("price", price);
        args.putString("num", num);
        args.putString("title", title);
        MoneyDetailDialog dialogFragment = new MoneyDetailDialog();
        dialogFragment.setArguments(args);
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
        // getArguments returns null unless the instance was built through getInstance, and the
        // reads below would then fail.
        Bundle args = getArguments();
        mPrice = args.getString("price");
        mNums = args.getString("num");
        mTitle = args.getString("title");
        View view = getView();
        TextView title = (TextView) view.findViewById(R.id.tv_md_title);
        TextView danJia = (TextView) view.findViewById(R.id.tv_md_danjia);
        TextView num = (TextView) view.findViewById(R.id.tv_md_num);
        TextView shiFuKuan = (TextView) view.findViewById(R.id.tv_md_allmoney);
        TextView allMoney = (TextView) view.findViewById(R.id.tv_allofmoney);
        TextView buy = (TextView) view.findViewById(R.id.tv_buy_payment);
        RelativeLayout rl_money_detail = (RelativeLayout) view.findViewById(R.id.rl_money_detail);
        View kongBai = view.findViewById(R.id.view);
        // The product is computed exactly, so the fraction is kept when it is shown. For example,
        // "3" × "9.9" gives 29.7, which displays as "¥29.7". Both strings must
        // parse, or a NumberFormatException is thrown.
        BigDecimal total = new BigDecimal(mPrice.trim()).multiply(new BigDecimal(Integer.parseInt(mNums)));
        // Going through a double adds a trailing ".0" to whole totals. For example, "10" × "2"
        // shows as "¥20.0".
        String zongMoney = String.valueOf(total.doubleValue());

        title.setText(mTitle);
        // The unit price is shown exactly as it was passed in, untrimmed, while the total is
        // formatted from the computed value.
        danJia.setText("¥"+mPrice);
        num.setText(mNums);
        // The same total string fills both the paid-amount view and the overall-amount view.
        shiFuKuan.setText("¥"+zongMoney);
        allMoney.setText("¥"+zongMoney);
        // This logs the BigDecimal product before it is converted to a double.
        Log.i("mPrice", "onActivityCreated: "+total);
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
