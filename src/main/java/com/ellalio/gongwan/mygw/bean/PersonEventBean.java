/*
 * Read-only holder for a state, num and msg string and a list of ValueBean activities, each with
 * aid, aTitle and aImg. num is a String, so it needs parsing before use as a count.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是TA的活动列表的bean
* */

public class PersonEventBean {

    private String state;
    private String num;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String aid;
        private String aTitle;
        private String aImg;

        public String getAid() { return aid; }
        public String getATitle() { return aTitle; }
        public String getAImg() { return aImg; }
    }
}
