/*
 * Response holder with the same outer shape as WanQuDetailBean, a status string, a message and one
 * place record, but its PlaceBean is a separate nested type with eleven String fields. Neither
 * class here implements Serializable, and every accessor is plain field access with no parsing or
 * checks.
 */
package com.ellalio.gongwan.mygw.bean;

public class WanQuRecommendBean {


    /**
     * place : 推荐详情
     * state : 1
     * msg : 加载娱乐详情成功
     */

    private PlaceBean place;
    /**
     * State and message stay raw strings; nothing here turns them into a result flag.
     */
    private String state;
    private String msg;

    public PlaceBean getPlace() {
        return place;
    }

    public void setPlace(PlaceBean place) {
        this.place = place;
    }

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

    /**
     * A different class from WanQuDetailBean.PlaceBean despite the same simple name, so a value of
     * one cannot be assigned to the other, and this one has no pid, uid, lon or lat.
     */
    public static class PlaceBean {

        private String pImg;
        private String pName;
        private String browse;
        private String pAddress;
        private String pDescribe;
        private String pNotice;
        private String pPrice;
        /**
         * pPhone and pIdentity exist only in this record, not in the detail record.
         */
        private String pPhone;
        private String pIdentity;
        private String pSpecial;
        private String collection;

        /**
         * Accessors capitalise the P of p-prefixed fields, as in getPImg, and any field never set
         * reads back as null.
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

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getPAddress() {
            return pAddress;
        }

        public void setPAddress(String pAddress) {
            this.pAddress = pAddress;
        }

        public String getPNotice() {
            return pNotice;
        }

        public void setPNotice(String pNotice) {
            this.pNotice = pNotice;
        }

        public String getPDescribe() {
            return pDescribe;
        }

        public void setPDescribe(String pDescribe) {
            this.pDescribe = pDescribe;
        }

        public String getPPrice() {
            return pPrice;
        }

        public void setPPrice(String pPrice) {
            this.pPrice = pPrice;
        }

        public String getPPhone() {
            return pPhone;
        }

        public void setPPhone(String pPhone) {
            this.pPhone = pPhone;
        }

        public String getPIdentity() {
            return pIdentity;
        }

        public void setPIdentity(String pIdentity) {
            this.pIdentity = pIdentity;
        }

        public String getPSpecial() {
            return pSpecial;
        }

        public void setPSpecial(String pSpecial) {
            this.pSpecial = pSpecial;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }
    }
}
