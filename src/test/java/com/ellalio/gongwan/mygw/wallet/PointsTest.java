/*
 * Checks the points shop's exchange of one gift. A first exchange is refused until a shipping
 * address is saved; it then succeeds and costs 350 points. A second exchange is refused for too
 * few points, and the record lists the gift. exchange walks from a shop already launched to the
 * gift page and on to the confirm screen. points reads the balance from that shop's text.
 */
package com.ellalio.gongwan.mygw.wallet;

import android.app.Activity;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AffirmConvertActivity;
import com.ellalio.gongwan.mygw.activity.IntegralRecordActivity;
import com.ellalio.gongwan.mygw.activity.PresentActivity;
import com.ellalio.gongwan.mygw.activity.ShippingAddressActivity;
import com.ellalio.gongwan.mygw.activity.ShoppingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points: the shop, a gift, its exchange to my shipping address, the exchange record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsTest {

    @Test
    public void exchangeNeedsAnAddressThenLowersThePointsAndIsRecorded() {
        Host.logIn("13800000003", "123456");
        ShoppingActivity shop = Host.launch(ShoppingActivity.class, null);
        // The balance before is kept so the cost is checked as a difference, not as an absolute
        // number.
        int before = points(shop);
        AffirmConvertActivity c = exchange(shop);
        Host.tap(c, R.id.convert);
        Host.toast("请先填写收货地址");

        Host.tap(c, R.id.shipping_address);
        ShippingAddressActivity a = Host.opened(ShippingAddressActivity.class);
        // Saving the empty form must be refused before any field is filled.
        Host.tap(a, R.id.btn_save);
        Host.toast("请填写完整的收货地址");
        Host.type(a, R.id.et_name, "蓝小莓");
        Host.type(a, R.id.et_phone, "13800000003");
        Host.type(a, R.id.et_region, "北京市东城区簋街12号");
        Host.tap(a, R.id.btn_save);
        Host.toast("保存成功");
        // A saved address closes the address screen, which leaves c in front.
        assertTrue(a.isFinishing());
        Host.tap(c, R.id.convert);
        Host.toast("兑换成功");
        assertTrue(c.isFinishing());

        ShoppingActivity shop2 = Host.launch(ShoppingActivity.class, null);
        // The gift costs 350, so 500 points before must read 150 after.
        assertEquals(before - 350, points(shop2));
        AffirmConvertActivity c2 = exchange(shop2);
        Host.shows(c2, "北京市东城区簋街12号");
        Host.tap(c2, R.id.convert);
        // The second exchange must fail for lack of points, which needs fewer than 700 points at
        // the start (before - 350 < 350).
        Host.toast("玩豆不足");

        Host.tap(shop2, "兑换记录");
        IntegralRecordActivity r = Host.opened(IntegralRecordActivity.class);
        Host.shows(r, "户外保温水杯");
        Host.shows(r, "350");
    }

    /** from the shop: the gift 户外保温水杯, its page, then its exchange */
    private static AffirmConvertActivity exchange(ShoppingActivity shop) {
        Host.shows(shop, "户外保温水杯");
        Host.tap(shop, "户外保温水杯");
        PresentActivity p = Host.opened(PresentActivity.class);
        Host.shows(p, "礼品描述:500ml不锈钢内胆，保温12小时");
        Host.tap(p, R.id.exchange);
        AffirmConvertActivity c = Host.opened(AffirmConvertActivity.class);
        Host.shows(c, "户外保温水杯");
        return c;
    }

    private static int points(Activity shop) {
        // The matcher is built once on an empty string and reset with the shop's current text on
        // each poll; 玩豆：480 gives group 1 = 480.
        Matcher m = Pattern.compile("玩豆：(\\d+)").matcher("");
        assertTrue(Host.idleUntil(() -> m.reset(Host.texts(shop)).find(), 10000));
        // group reads the match from the last poll, the one that succeeded.
        return Integer.parseInt(m.group(1));
    }
}
