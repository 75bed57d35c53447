/*
 * Response holder for a detail query: a status string, a message and one PlaceBean record with
 * seventeen String fields. Each field is reached through a plain getter and setter with no
 * parsing, defaults or checks, so absent values stay null. Only the nested record implements
 * Serializable, so it can be written out on its own while the outer response cannot.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;

/**
 * This class is not Serializable; its PlaceBean is (WanQuInformActivity reads it as "placeBean").
 */
public class WanQuDetailBean {



    /**
     * place : 娱乐详情
     * state : 1
     * msg : 加载娱乐详情成功
     */

    private PlaceBean place;
    /**
     * State and message are raw strings that nothing here parses, so success has to be checked by
     * comparing the text.
     */
    private String state;
    private String msg;

    /**
     * Returns the record by reference, not a copy; it is null until setPlace is called.
     */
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
     * No explicit serialVersionUID is declared, so the runtime computes one from the class shape,
     * and any change to its fields makes records serialized earlier fail to read back.
     */
    public static class PlaceBean implements Serializable {

        private String pid;
        private String pImg;
        private String pName;
        /**
         * browse and collection are kept as strings and never converted here, so callers parse
         * them if they need numbers or flags.
         */
        private String browse;
        private String pAddress;
        private String nickname;
        private String uid;
        private String pDescribe;
        private String pSpecial;
        /**
         * lon and lat are strings; turning them into numbers needs a parse such as
         * Double.parseDouble, which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String lon;
        private String lat;
        private String pFindUid;
        private String bid;
        private String pPrice;
        private String pNotice;
        private String collection;
        /**
         * This field keeps its underscore, and its accessors match it as getShare_place and
         * setShare_place.
         */
        private String share_place;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Getters for p-prefixed fields capitalise the P, so pImg is read through getPImg.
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPDescribe() {
            return pDescribe;
        }

        public void setPDescribe(String pDescribe) {
            this.pDescribe = pDescribe;
        }

        public String getPSpecial() {
            return pSpecial;
        }

        public void setPSpecial(String pSpecial) {
            this.pSpecial = pSpecial;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getPFindUid() {
            return pFindUid;
        }

        public void setPFindUid(String pFindUid) {
            this.pFindUid = pFindUid;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getPPrice() {
            return pPrice;
        }

        public void setPPrice(String pPrice) {
            this.pPrice = pPrice;
        }

        public String getPNotice() {
            return pNotice;
        }

        public void setPNotice(String pNotice) {
            this.pNotice = pNotice;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getShare_place() {
            return share_place;
        }

        public void setShare_place(String share_place) {
            this.share_place = share_place;
        }
    }
}
