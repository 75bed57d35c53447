/*
 * Checks the wallet for account ...04. A recharge ends unpaid, and a withdrawal needs a bank and
 * an SMS code the app sends. After that the balance drops by exactly the amount withdrawn, and the
 * second tab lists the withdrawal. The second test checks that a withdrawal without a bank is
 * refused for that first.
 */
package com.ellalio.gongwan.mygw.wallet;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.DepositApplyActivity;
import com.ellalio.gongwan.mygw.activity.RechargeActivity;
import com.ellalio.gongwan.mygw.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet: balance and income, recharge (payment stand-in: unpaid), withdrawal with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    @Test
    public void withdrawalLowersTheBalanceAndShowsAsExpense() {
        Host.logIn("13800000004", "123456");
        WalletActivity w = Host.launch(WalletActivity.class, null);
        TextView balance = (TextView) w.findViewById(R.id.balance);
        // The ¥ prefix marks the loaded amount; substring(2) drops the ¥ and the space.
        assertTrue(Host.idleUntil(() -> balance.getText().toString().startsWith("¥ "), 10000));
        // BigDecimal keeps the exact decimals, so 500.00 minus 30 prints as 470.00, matching the
        // text shown.
        BigDecimal before = new BigDecimal(balance.getText().toString().substring(2));
        Host.shows(w, "618.20");

        Host.tap(w, R.id.recharge);
        RechargeActivity r = Host.opened(RechargeActivity.class);
        Host.type(r, R.id.et_money, "50");
        Host.tap(r, R.id.btn_recharge);
        // The recharge ends unpaid, so it does not raise the balance checked at the end.
        Host.toast("支付未完成");

        Host.tap(w, R.id.extract);
        DepositApplyActivity d = Host.opened(DepositApplyActivity.class);
        Host.shows(d, "13800000004");
        // The condition never holds, so this only idles one second before the bank is picked.
        Host.idleUntil(() -> false, 1000);
        Host.tap(d, R.id.rl_bank_name);
        // Confirming the bank dialog as it opens selects 中国建设银行.
        Host.tap(Host.dialog(), "确定");
        Host.shows(d, "中国建设银行");
        Host.type(d, R.id.opening_bank, "海淀支行");
        Host.type(d, R.id.account_holder, "王建国");
        Host.type(d, R.id.bank_num, "6217000010001234567");
        Host.type(d, R.id.deposit_money, "30");
        // The code 000000, entered before any code was sent, must be refused.
        Host.type(d, R.id.yanzhengma, "000000");
        Host.tap(d, R.id.commit);
        Host.toast("验证码错误");
        Host.tap(d, R.id.verification_num);
        Host.toast("验证码已发送");
        // Host.sms gives the code sent to that phone number.
        Host.type(d, R.id.yanzhengma, Host.sms("13800000004"));
        Host.tap(d, R.id.commit);
        Host.toast("提现申请已提交");
        assertTrue(d.isFinishing());

        WalletActivity again = Host.launch(WalletActivity.class, null);
        TextView after = (TextView) again.findViewById(R.id.balance);
        assertTrue(Host.idleUntil(() -> after.getText().toString().startsWith("¥ "), 10000));
        // The balance must drop by exactly 30: ¥ 500.00 becomes ¥ 470.00.
        assertEquals("¥ " + before.subtract(new BigDecimal("30")).toPlainString(), after.getText().toString());
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Host.shows(again, "提现-中国建设银行");
        Host.shows(again, "30.00");
    }

    @Test
    public void withdrawalAsksForTheBankFirst() {
        Host.logIn("13800000004", "123456");
        DepositApplyActivity d = Host.launch(DepositApplyActivity.class, null);
        Host.type(d, R.id.deposit_money, "30");
        // With only the amount typed, the commit must first ask for the bank.
        Host.tap(d, R.id.commit);
        Host.toast("请选择开户行");
    }
}
