/*
 * Binds the order-confirmation screen's views to EventBuySureActivity fields and routes its clicks
 * to that activity. bind looks up each view by id in source, casts it to the field's type and
 * stores it; three ids (back button, price-detail row, pay button) also get a click listener that
 * forwards the clicked view to target.onViewClicked, which switches on the view id. unbind clears
 * the same fields but leaves the listeners on the views.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellalio.gongwan.mygw.R;

public class EventBuySureActivity$$ViewBinder<T extends EventBuySureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is needed both as a field and as a click source, so it is stored and also
    // given a listener.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_buy_name, "field 'tvBuyName'");
    target.tvBuyName = finder.castView(view, R.id.tv_buy_name, "field 'tvBuyName'");
    view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'");
    target.tvBuyTime = finder.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.jian, "field 'jian'");
    target.jian = finder.castView(view, R.id.jian, "field 'jian'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.jia, "field 'jia'");
    target.jia = finder.castView(view, R.id.jia, "field 'jia'");
    view = finder.findRequiredView(source, R.id.tv_buy_myname, "field 'tvBuyMyname'");
    target.tvBuyMyname = finder.castView(view, R.id.tv_buy_myname, "field 'tvBuyMyname'");
    view = finder.findRequiredView(source, R.id.tv_buy_phone, "field 'tvBuyPhone'");
    target.tvBuyPhone = finder.castView(view, R.id.tv_buy_phone, "field 'tvBuyPhone'");
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = finder.findRequiredView(source, R.id.tv_buy_closetime, "field 'tvBuyClosetime'");
    target.tvBuyClosetime = finder.castView(view, R.id.tv_buy_closetime, "field 'tvBuyClosetime'");
    // The detail row and the pay button (next) only need clicks, so they are looked up but never
    // stored in a field.
    view = finder.findRequiredView(source, R.id.rl_money_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_payment, "method 'onViewClicked'");
    // A quick second tap on pay is dropped by the debouncer rather than sending a second order
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the thirteen stored fields are nulled; the views themselves and their listeners stay as
   * they are.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.tvBuyName = null;
    target.tvBuyTime = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.jian = null;
    target.num = null;
    target.jia = null;
    target.tvBuyMyname = null;
    target.tvBuyPhone = null;
    target.tvAllmoney = null;
    target.tvBuyClosetime = null;
  }
}
