/*
 * Holds an int state, a num string, a msg and a list stored under data rather than value. Its
 * entries add no fields to VideoBean.DataBean.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是TA的逗拍列表的bean
* */

public class PersonVideoBean {

    private int state;
    private String num;
    private List<DataBean> data;
    private String msg;

    public int getState() { return state; }
    public String getNum() { return num; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean extends VideoBean.DataBean {
    }
}
