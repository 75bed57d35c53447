/*
 * Read-only list of bankId and bankName pairs with an int state and a msg. Several sibling beans
 * keep state as a String, but here it is compared as a number.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是提现银行列表的bean
* */

public class MoneyBankBean {

    private List<ValueBean> value;
    private int state;
    private String msg;

    public List<ValueBean> getValue() { return value; }
    public int getState() { return state; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String bankId;
        private String bankName;

        public String getBankId() { return bankId; }
        public String getBankName() { return bankName; }
    }
}
