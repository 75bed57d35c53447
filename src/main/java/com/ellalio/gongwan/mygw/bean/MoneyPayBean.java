/*
 * Read-only holder for an int state, a msg and a list of ValueBean records, each with how, type
 * and addTime as Strings. A new instance's state reads 0, not null.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是钱包收支明细的bean
* */

public class MoneyPayBean {

    private int state;
    private List<ValueBean> value;
    private String msg;

    public int getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String how;
        private String type;
        private String addTime;

        public String getHow() { return how; }
        public String getType() { return type; }
        public String getAddTime() { return addTime; }
    }
}
