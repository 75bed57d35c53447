/*
 * Has the same outer shape as NearbyPalymateBean: a state and msg string, an int num and a list of
 * ValueBean entries. Its entries take every field from WanQuBean.RecommendBean and add none.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是附近服务(玩去)的bean
* */

public class NearbyServeBean {

    private String state;
    private String msg;
    private int num;
    private List<ValueBean> value;

    public String getState() { return state; }
    public String getMsg() { return msg; }
    public int getNum() { return num; }
    public List<ValueBean> getValue() { return value; }

    public static class ValueBean extends WanQuBean.RecommendBean {
    }
}
