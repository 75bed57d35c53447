/*
 * Holds a state and msg string, an int num and a list of ValueBean entries; num reads 0 until set.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是附近玩伴的bean
* */

public class NearbyPalymateBean {

    private String state;
    private String msg;
    private List<ValueBean> value;
    private int num;

    public String getState() { return state; }
    public String getMsg() { return msg; }
    public List<ValueBean> getValue() { return value; }
    public int getNum() { return num; }

    /**
     * Adds no fields to PersonConcernsBean.ValueBean.
     */
    public static class ValueBean extends PersonConcernsBean.ValueBean {
    }
}
