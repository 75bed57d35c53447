/*
 * Reply for an event list: state, message and activity cards. Each card carries a title, price,
 * browse count, cover and organiser avatar paths, and event and user ids, all as strings.
 * EventSortBean and EventsOffcialListBean extend this class unchanged, so a field added here also
 * appears in those replies.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是活动列表的bean
* */

public class EventsListBean {

    private String state;
    private List<ActivityBean> activity;
    private String msg;

    public String getState() { return state; }
    public List<ActivityBean> getActivity() { return activity; }
    public String getMsg() { return msg; }

    public static class ActivityBean {
        private String uImg;
        private String aImg;
        private String price;
        private String browse;
        private String aTitle;
        private String aid;
        private String uid;

        public String getUImg() { return uImg; }
        public String getAImg() { return aImg; }
        public String getPrice() { return price; }
        public String getBrowse() { return browse; }
        public String getATitle() { return aTitle; }
        public String getAid() { return aid; }
        public String getUid() { return uid; }
    }
}
