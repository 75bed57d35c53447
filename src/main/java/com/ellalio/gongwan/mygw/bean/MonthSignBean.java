/*
 * Holds a state string and a list of ValueBean entries whose only field is addTime; there is no
 * msg field.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是本月签到的bean
* */

public class MonthSignBean {

    private String state;
    private List<ValueBean> value;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }

    public static class ValueBean {
        private String addTime;

        public String getAddTime() { return addTime; }
    }
}
