/*
 * Wraps one video record with an int state; ValueBean adds nothing to VideoBean.DataBean.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是逗拍详情的bean
* */

public class VideoDetailsBean {

    private int state;
    private ValueBean value;

    public int getState() { return state; }
    public ValueBean getValue() { return value; }

    public static class ValueBean extends VideoBean.DataBean {
    }
}
