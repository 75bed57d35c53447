/*
 * Tests for event orders, from signing up to review. orders walks 我的 -> 订单 each time, finds the
 * event-order fragment, selects a status tab by its text and waits for a row text, so every call
 * reads fresh data. open taps an order's picture to reach its details. confirm accepts whichever
 * alert dialog is latest, so it must run right after the tap that raised it.
 */
package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.CommentActivitv;
import com.ellalio.gongwan.mygw.activity.EventBuySureActivity;
import com.ellalio.gongwan.mygw.activity.EventofficialDetailsActivity;
import com.ellalio.gongwan.mygw.activity.HdIndentDetailsActivity;
import com.ellalio.gongwan.mygw.activity.HuoDongPayActivity;
import com.ellalio.gongwan.mygw.activity.IndentPayActivity;
import com.ellalio.gongwan.mygw.activity.WZPayActivity;
import com.ellalio.gongwan.mygw.fragment.indent.HuodongIndentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.ellalio.gongwan.mygw.events.EventDetailsTest.openFromTab;
import static com.ellalio.gongwan.mygw.events.EventDetailsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign up and pay (unpaid), my event orders with their status filter, cancel, delete, details, refund, review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventOrdersTest {

    /** my event orders (我的 -> 订单) under the status tab `tab`, once the rows show `shows` */
    static View orders(String tab, String shows) {
        FragmentActivity o = (FragmentActivity) EventDetailsTest.fromMeTab(R.id.ll_indent);
        View page = null;
        // If several fragments are HuodongIndentFragment, the last one's view is used; with none,
        // page stays null and the next line throws.
        for (Fragment f : o.getSupportFragmentManager().getFragments()) if (f instanceof HuodongIndentFragment) page = f.getView();
        TabLayout tabs = (TabLayout) page.findViewById(R.id.tab_layout);
        // A tab is matched by its exact text; with no match, the tab already selected stays.
        for (int i = 0; i < tabs.getTabCount(); i++) if (tab.equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        View list = page.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> Rows.of(list).toString().contains(shows), 8000));
        return list;
    }

    static Activity open(View orders, String title) {
        // The picture, indent_iv, opens the details; the tests tap the row's other buttons
        // directly.
        Rows.row(orders, title).findViewById(R.id.indent_iv).performClick();
        return Host.next();
    }

    /**
     * Presses the positive button of the latest alert dialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signingUpMakesAnOrderWhosePaymentAnswersUnpaid() {
        Host.logIn("13800000003", "123456");
        Activity d = openFromTab("城市摄影作品分享沙龙");
        assertTrue(d instanceof EventofficialDetailsActivity);
        d.findViewById(R.id.tv_join).performClick();
        Activity b = Host.next();
        assertTrue(b instanceof EventBuySureActivity);
        assertTrue(Host.texts(b).contains("蓝莓酱") && Host.texts(b).contains("13800000003"));
        // One tap on jia raises the count to the 2 later shown as x2, and the total to ¥40.0.
        b.findViewById(R.id.jia).performClick();
        assertEquals("¥40.0", ((TextView) b.findViewById(R.id.tv_allmoney)).getText().toString());
        b.findViewById(R.id.tv_buy_payment).performClick();
        Activity[] pay = new Activity[1];
        // The payment screen starts only after the order is answered, so Host.next is polled and
        // its result kept in a one-slot array that the lambda can write.
        assertTrue(Host.idleUntil(() -> (pay[0] = Host.next()) != null, 8000));
        assertTrue(pay[0] instanceof WZPayActivity);
        assertTrue(Host.texts(pay[0]).contains("¥ 40.0"));
        // Payment ends as 支付未完成, which leaves the order under 待付款.
        assertEquals("支付未完成", toastAfter(() -> pay[0].findViewById(R.id.btn_pay).performClick()));
        assertTrue(Rows.with(orders("待付款", "城市摄影作品分享沙龙"), "城市摄影作品分享沙龙").get(0).contains("x2"));
    }

    @Test
    public void anUnpaidOrderGoesToPaymentOrIsCancelled() {
        Host.logIn("13800000001", "123456");
        View list = orders("待付款", "共玩新年轰趴夜");
        // The unpaid tab holds only unpaid orders, so 奥森夜跑5公里 is absent.
        assertTrue(!Rows.of(list).toString().contains("奥森夜跑5公里"));
        // Both the row button and the details button lead to HuoDongPayActivity.
        Rows.row(list, "共玩新年轰趴夜").findViewById(R.id.indent_operation).performClick();
        assertTrue(Host.next() instanceof HuoDongPayActivity);
        Activity d = open(list, "共玩新年轰趴夜");
        assertTrue(Host.texts(d).contains("订单状态：待付款"));
        d.findViewById(R.id.indent_operate).performClick();
        Activity p = Host.next();
        assertTrue(p instanceof HuoDongPayActivity);
        p.findViewById(R.id.tv_buy_payment).performClick();
        Activity ip = Host.next();
        assertTrue(ip instanceof IndentPayActivity);
        assertEquals("支付未完成", toastAfter(() -> ip.findViewById(R.id.btn_pay).performClick()));

        // On an unpaid order, the delete button cancels it after a confirm, and the order leaves
        // the 全部 tab as well.
        Rows.row(list, "共玩新年轰趴夜").findViewById(R.id.delete).performClick();
        assertEquals("订单已取消", toastAfter(EventOrdersTest::confirm));
        assertTrue(!Rows.of(list).toString().contains("共玩新年轰趴夜"));
        assertTrue(!Rows.of(orders("全部", "周末香山红叶徒步")).toString().contains("共玩新年轰趴夜"));
    }

    @Test
    public void orderDetailsShowTheConsumeCodeAndARefundCanBeAsked() {
        Host.logIn("13800000001", "123456");
        Activity d = open(orders("全部", "周末香山红叶徒步"), "周末香山红叶徒步");
        assertTrue(d instanceof HdIndentDetailsActivity);
        // A 待消费 order shows its merchant code and a QR image.
        assertTrue(Host.texts(d).contains("订单状态：待消费") && Host.texts(d).contains("商家验证号：583920"));
        assertNotNull(((ImageView) d.findViewById(R.id.QRcode)).getDrawable());
        // Here the details button asks for a refund, after which the order shows 处理中 under 退款.
        assertEquals("退款申请已提交，请等待处理", toastAfter(() -> d.findViewById(R.id.indent_operate).performClick()));
        assertTrue(Rows.with(orders("退款", "周末香山红叶徒步"), "周末香山红叶徒步").get(0).contains("处理中"));
    }

    @Test
    public void reviewingAConsumedEventShowsTheCommentAndTheFinishedOrderCanBeDeleted() {
        Host.logIn("13800000001", "123456");
        Activity d = open(orders("待评价", "手作陶艺体验课"), "手作陶艺体验课");
        d.findViewById(R.id.indent_operate).performClick();
        Activity c = Host.next();
        assertTrue(c instanceof CommentActivitv);
        // Empty content is refused first.
        assertEquals("请输入内容", toastAfter(() -> c.findViewById(R.id.imgbtn_finish).performClick()));
        ((EditText) c.findViewById(R.id.nei_rong)).setText("杯子烧出来很漂亮，推荐！");
        assertEquals("评价成功", toastAfter(() -> c.findViewById(R.id.imgbtn_finish).performClick()));

        View list = orders("全部", "手作陶艺体验课");
        // The review marks the order 已评价, and the finished order can then be deleted.
        assertTrue(Rows.with(list, "手作陶艺体验课").get(0).contains("已评价"));
        Rows.row(list, "手作陶艺体验课").findViewById(R.id.delete).performClick();
        assertEquals("订单已删除", toastAfter(EventOrdersTest::confirm));
        assertTrue(!Rows.of(list).toString().contains("手作陶艺体验课"));

        // The review now appears among the event's comments.
        EventDetailsTest.comments(openFromTab("手作陶艺体验课"), "杯子烧出来很漂亮，推荐！");
    }
}
