/*
 * Holds an int state, a num string, a msg and a list of ValueBean entries.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我的关注列表的bean
* */

public class MeAttentionBean {

    private int state;
    private String num;
    private List<ValueBean> value;
    private String msg;

    public int getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    /**
     * Adds nothing, so each entry has exactly the uid, uImg, nickname and hobby of
     * PersonConcernsBean.ValueBean.
     */
    public static class ValueBean extends PersonConcernsBean.ValueBean {
    }
}
