/*
 * Result of submitting an event order: state and message, plus a nested orderData that holds the
 * order serial number and the order id.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是活动提交订单的bean
* */

public class EventBuySureBean {

    private String state;
    private OrderDataBean orderData;
    private String msg;

    public String getState() { return state; }
    public OrderDataBean getOrderData() { return orderData; }
    public String getMsg() { return msg; }

    public static class OrderDataBean {
        private String orderSn;
        private String oid;

        public String getOrderSn() { return orderSn; }
        public String getOid() { return oid; }
    }
}
