/*
 * Holds only the state and message returned after reporting a place.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是举报玩去的bean
* */

public class WanQuInformBean {

    private String state;
    private String msg;

    public String getState() { return state; }
    public String getMsg() { return msg; }
}
