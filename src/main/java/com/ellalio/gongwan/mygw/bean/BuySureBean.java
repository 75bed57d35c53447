/*
 * Result of placing a ticket order: a state code, the order number it created and a message, all
 * kept as strings.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是门票确认支付(下单)的bean
* */

public class BuySureBean {

    private String state;
    private String poOrderNum;
    private String msg;

    public String getState() { return state; }
    public String getPoOrderNum() { return poOrderNum; }
    public String getMsg() { return msg; }
}
