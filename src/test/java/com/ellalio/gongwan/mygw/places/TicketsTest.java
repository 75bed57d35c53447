/*
 * Walks through buying place tickets and the orders that result, as logged-in users. buySure opens
 * the confirm screen for 南山滑雪场, with price and pid passed as extras. ticketOrders opens the orders
 * screen on its second tab and waits for a given text, so a test can wait for an order it has just
 * made by its number. Payment is not completed, so a new order stays unpaid.
 */
package com.ellalio.gongwan.mygw.places;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.BuySureActivity;
import com.ellalio.gongwan.mygw.activity.CommentActivitv;
import com.ellalio.gongwan.mygw.activity.IndentDetailsActivity;
import com.ellalio.gongwan.mygw.activity.MyOrderActivity;
import com.ellalio.gongwan.mygw.activity.WQPayActivity;
import com.ellalio.gongwan.mygw.activity.WanQuCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tickets: buy (then the pay screen, unpaid), my ticket orders and one order, review a place from an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of orders on one screen
public class TicketsTest {

    /**
     * Price 280 for pid 8; the confirm screen's total is worked from the price extra.
     */
    static Activity buySure() {
        return Host.launch(BuySureActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuySureActivity.class)
                .putExtra("title", "南山滑雪场").putExtra("price", "280").putExtra("pid", "8"));
    }

    /** my orders, on the tickets tab, once the list has arrived */
    static Activity ticketOrders(String shown) {
        Activity a = Host.launch(MyOrderActivity.class, null);
        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(1).select();
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains(shown), 10000));
        return a;
    }

    @Test
    public void buyTicketsMakesAnUnpaidOrder() {
        Host.logIn("13800000004", "123456");
        Activity a = buySure();
        assertTrue(Host.texts(a).contains("老王爱徒步"));
        // The count starts at 1 and each tap adds one, so one tap gives 2 × 280 = 560.0.
        a.findViewById(R.id.jia).performClick();
        assertTrue(Host.texts(a).contains("¥560.0"));
        a.findViewById(R.id.tv_buy_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so (2027, 0, 20) is 20 January 2027, later shown as 2027-01-20.
        date.updateDate(2027, 0, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens a time picker, and its positive button accepts the default
        // time.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog, 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains("2027-01-20"), 5000));
        Host.tap(a, R.id.tv_buy_payment);
        Activity pay = Host.opened(WQPayActivity.class);
        // The order number is read from the pay screen by removing its label, then used to find
        // the order in the list.
        String order = ((TextView) pay.findViewById(R.id.tv_order)).getText().toString().replace("订单号：", "");
        assertTrue(order, order.startsWith("PO") && Host.texts(pay).contains("¥ 560.0"));
        pay.findViewById(R.id.btn_pay).performClick();
        // Pressing pay leaves the order unpaid with this toast, and the list below must show it as
        // 待付款.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        Activity orders = ticketOrders(order); // still unpaid
        assertTrue(Host.texts(Host.row(orders, order)).contains("待付款"));
    }

    @Test
    public void aPriceWithCentsIsTotalledExactly() {
        Host.logIn("13800000004", "123456");
        Activity a = Host.launch(BuySureActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuySureActivity.class)
                .putExtra("title", "南山滑雪场").putExtra("price", "19.9").putExtra("pid", "8"));
        a.findViewById(R.id.jia).performClick();
        a.findViewById(R.id.jia).performClick();
        // Three tickets at 19.9: multiplying the doubles gives 59.699999999999996, so the total
        // must show as 59.7 exactly.
        assertEquals("¥59.7", ((TextView) a.findViewById(R.id.tv_allmoney)).getText().toString());
    }

    @Test
    public void buyTicketsNeedsAPlayDate() {
        Host.logIn("13800000004", "123456");
        // Paying before a play date is picked is refused at once with a toast.
        buySure().findViewById(R.id.tv_buy_payment).performClick();
        assertEquals("请输入游玩日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTicketOrdersAndOneOrdersDetails() {
        Host.logIn("13800000001", "123456");
        Activity a = ticketOrders("北京欢乐谷");
        String shown = Host.texts(a);
        assertTrue(shown, shown.contains("PO202612100001") && shown.contains("古北水镇") && shown.contains("北京动物园"));
        Host.tap(Host.row(a, "北京欢乐谷"));
        Activity d = Host.opened(IndentDetailsActivity.class);
        shown = Host.texts(d);
        // The detail screen must repeat the order number shown in the list.
        assertTrue(shown, shown.contains("PO202612100001") && shown.contains("660012") && shown.contains("520.0"));
    }

    @Test
    public void reviewAPlaceFromAnOrder() {
        Host.logIn("13800000001", "123456");
        Activity a = ticketOrders("古北水镇");
        // The row's operation button opens the review screen for that order's place.
        Host.tap(Host.row(a, "古北水镇").findViewById(R.id.indent_operation));
        Activity c = Host.opened(CommentActivitv.class);
        c.findViewById(R.id.imgbtn_finish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.nei_rong)).setText("古镇的夜景值得再去一次");
        c.findViewById(R.id.imgbtn_finish).performClick();
        assertTrue(Host.idleUntil(c::isFinishing, 10000));
        // 古北水镇 has pid 2, so its review list is opened directly to find the new review there.
        Activity reviews = Host.launch(WanQuCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WanQuCommentActivity.class).putExtra("pid", "2"));
        assertTrue(Host.idleUntil(() -> Host.texts(reviews).contains("古镇的夜景值得再去一次"), 10000));
    }
}
