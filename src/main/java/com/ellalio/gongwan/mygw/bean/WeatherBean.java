/*
 * Holds a String state, a url and a message for the weather query.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是玩去天气的bean
* */

public class WeatherBean {

    private String state;
    private String url;
    private String msg;

    public String getState() { return state; }
    public String getUrl() { return url; }
    public String getMsg() { return msg; }
}
