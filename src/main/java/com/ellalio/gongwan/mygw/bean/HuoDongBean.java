/*
 * Reply for event orders: state, message and one ValueBean per order with amounts, status, contact
 * details, consume code, event details and times, all as strings. ValueBean is Serializable, so a
 * single order can be passed whole to another screen in an Intent or Bundle.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是活动订单的bean
* */

public class HuoDongBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean implements Serializable {
        /**
         * oRealTotal and oTotal are separate fields. This class never computes one from the other
         * or from price and oNumber.
         */
        private String oRealTotal;
        private String identity;
        private String phone;
        /**
         * The consume code is kept as plain text, like every other field here.
         */
        private String consumeCode;
        private String oStatus;
        private String aImg;
        private String aid;
        private String aTitle;
        private String nickname;
        private String orderSn;
        private String oTime;
        private String beginTime;
        private String price;
        private String oNumber;
        private String oTotal;
        private String contactName;
        private String contactPhone;
        /**
         * oId and orderSn are separate fields, and nothing here links one to the other.
         */
        private String oId;
        private String aRefund;

        public String getORealTotal() { return oRealTotal; }
        public String getIdentity() { return identity; }
        public String getPhone() { return phone; }
        public String getConsumeCode() { return consumeCode; }
        public String getOStatus() { return oStatus; }
        public String getAImg() { return aImg; }
        public String getAid() { return aid; }
        public String getATitle() { return aTitle; }
        public String getNickname() { return nickname; }
        public String getOrderSn() { return orderSn; }
        public String getOTime() { return oTime; }
        public String getBeginTime() { return beginTime; }
        public String getPrice() { return price; }
        public String getONumber() { return oNumber; }
        public String getOTotal() { return oTotal; }
        public String getContactName() { return contactName; }
        public String getContactPhone() { return contactPhone; }
        public String getOId() { return oId; }
        /**
         * Spelled getaRefund with a lowercase a, while the other getters capitalise the letter
         * after get.
         */
        public String getaRefund() { return aRefund; }
    }
}
