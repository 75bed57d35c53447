// Stand-in for the payment services (WeChat Pay, Alipay), which can't be had here: no payment is ever made, so
// every payment answers unpaid.
package payment;

public class Payment {

    /** pays money for the order number (null for a recharge of the wallet); true once it is paid */
    public static boolean pay(String number, String money) {
        return false;
    }
}
