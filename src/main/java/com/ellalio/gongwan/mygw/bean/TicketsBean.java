/*
 * Response holder for a ticket-order query: a status string, a message and a list of order
 * records. The outer class is not Serializable, while each record is, so single records can be
 * written out with Java serialization but the response as a whole cannot. Every record field is a
 * String, including prices, counts and dates, so any arithmetic or date handling needs parsing by
 * the caller.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是订票数据的bean
* */

public class TicketsBean {

    /**
     * state : 1
     * msg : 查询订票单次成功
     */

    private String state;
    /**
     * State and message are raw text with no parsing here, so success is judged by comparing
     * strings.
     */
    private String msg;

    /**
     * The list is returned and replaced by reference; it stays null until set, so callers must
     * check for null before iterating.
     */
    private List<ValueBean> value;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Implements Serializable with no explicit serialVersionUID, so the runtime computes one from
     * the class shape and adding or renaming a field makes copies serialized earlier unreadable.
     */
    public static class ValueBean implements Serializable {

        private String consumeCode;//消费码
        private String poId;//订票单次id
        private String poOrderNum;//订票单号
        private String poStatus;//订票状态
        private String pid;//商品id
        private String pImg;//订票图片
        private String pName;//订票名称
        private String pPrice;//订票单价
        private String pAddress;//订票地点
        private String poPlayDate;//订票日期
        private String poNumber;//订票数量
        /**
         * Stored as received: for example 2 tickets at 50 would need poTotal 100, but nothing here
         * computes it or checks it against poNumber and pPrice.
         */
        private String poTotal;//订票总价
        private String poTime;//交易成功日期
        /**
         * Kept apart from poTotal and may differ from it; neither value is derived from the other
         * here.
         */
        private String poRealTotal;//实付价格
        private String poTicketMan;//登记取票人姓名
        private String poTicketPhone;//登记取票人电话

        /**
         * Getters and setters are plain field access with no trimming or defaults, so keys missing
         * from the data read back as null.
         */
        public String getConsumeCode() {
            return consumeCode;
        }

        public void setConsumeCode(String consumeCode) {
            this.consumeCode = consumeCode;
        }

        public String getPoId() {
            return poId;
        }

        public void setPoId(String poId) {
            this.poId = poId;
        }

        public String getPoOrderNum() {
            return poOrderNum;
        }

        public void setPoOrderNum(String poOrderNum) {
            this.poOrderNum = poOrderNum;
        }

        public String getPoStatus() {
            return poStatus;
        }

        public void setPoStatus(String poStatus) {
            this.poStatus = poStatus;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Accessors for p-prefixed fields capitalise the P, so pImg is read through getPImg and
         * written through setPImg.
         */
        public String getPImg() {
            return pImg;
        }

        public void setPImg(String pImg) {
            this.pImg = pImg;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getPPrice() {
            return pPrice;
        }

        public void setPPrice(String pPrice) {
            this.pPrice = pPrice;
        }

        public String getPAddress() {
            return pAddress;
        }

        public void setPAddress(String pAddress) {
            this.pAddress = pAddress;
        }

        public String getPoPlayDate() {
            return poPlayDate;
        }

        public void setPoPlayDate(String poPlayDate) {
            this.poPlayDate = poPlayDate;
        }

        public String getPoNumber() {
            return poNumber;
        }

        public void setPoNumber(String poNumber) {
            this.poNumber = poNumber;
        }

        public String getPoTotal() {
            return poTotal;
        }

        public void setPoTotal(String poTotal) {
            this.poTotal = poTotal;
        }

        public String getPoTime() {
            return poTime;
        }

        public void setPoTime(String poTime) {
            this.poTime = poTime;
        }

        public String getPoRealTotal() {
            return poRealTotal;
        }

        public void setPoRealTotal(String poRealTotal) {
            this.poRealTotal = poRealTotal;
        }

        public String getPoTicketMan() {
            return poTicketMan;
        }

        public void setPoTicketMan(String poTicketMan) {
            this.poTicketMan = poTicketMan;
        }

        public String getPoTicketPhone() {
            return poTicketPhone;
        }

        public void setPoTicketPhone(String poTicketPhone) {
            this.poTicketPhone = poTicketPhone;
        }
    }
}
