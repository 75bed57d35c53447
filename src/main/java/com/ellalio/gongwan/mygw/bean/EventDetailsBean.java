/*
 * Reply for an event's detail page: a state, a list of activity records and a list of order
 * records giving the uid and avatar path of each orderer. Every value is kept as a string,
 * including price, coordinates and times, so callers must parse anything they compute with.
 * EventOfficialDetailsBean extends this class unchanged, so both replies share these fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是活动详情的bean
* */

public class EventDetailsBean {

    private String state;
    /**
     * Held as a list even though it describes a single event's details.
     */
    private List<ActivityBean> activity;
    private List<OrderBean> order;

    public String getState() { return state; }
    public List<ActivityBean> getActivity() { return activity; }
    public List<OrderBean> getOrder() { return order; }

    public static class ActivityBean {
        private String aid;
        private String phone;
        private String aImg;
        private String aTitle;
        private String browse;
        private String notice;
        private String place;
        private String aRefund;
        /**
         * Begin, end and closing times are plain strings; nothing here parses or compares them.
         */
        private String beginTime;
        private String overTime;
        private String aClosing;
        private String price;
        private String uImg;
        private String nickname;
        private String introduce;
        private String describe;
        /**
         * Latitude and longitude arrive as text and need parsing to a number before any numeric
         * use.
         */
        private String aLat;
        private String aLon;
        private String uid;
        private String collection;
        private String share_activity;

        public String getAid() { return aid; }
        public String getPhone() { return phone; }
        public String getAImg() { return aImg; }
        public String getATitle() { return aTitle; }
        public String getBrowse() { return browse; }
        public String getNotice() { return notice; }
        public String getPlace() { return place; }
        public String getARefund() { return aRefund; }
        public String getBeginTime() { return beginTime; }
        public String getOverTime() { return overTime; }
        public String getAClosing() { return aClosing; }
        public String getPrice() { return price; }
        public String getUImg() { return uImg; }
        public String getNickname() { return nickname; }
        public String getIntroduce() { return introduce; }
        public String getDescribe() { return describe; }
        public String getALat() { return aLat; }
        public String getALon() { return aLon; }
        public String getUid() { return uid; }
        public String getCollection() { return collection; }
        /**
         * This is the only setter in ActivityBean, so the collection value is the one field that
         * can be changed in place after the bean is filled.
         */
        public void setCollection(String collection) { this.collection = collection; }
        public String getShare_activity() { return share_activity; }
    }

    /**
     * Holds just the uid and avatar path of each order.
     */
    public static class OrderBean {
        private String uid;
        private String uImg;

        public String getUid() { return uid; }
        public String getUImg() { return uImg; }
    }
}
