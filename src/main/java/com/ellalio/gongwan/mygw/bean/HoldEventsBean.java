/*
 * Reply for the events the user started: state, message and, for each event, its status, id,
 * place, price, cover path, title, start time and play-area id, all as strings. HoldBean extends
 * this class unchanged.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我发起的活动列表的bean
* */

public class HoldEventsBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String aStatus;
        private String aid;
        private String place;
        private String price;
        private String aImg;
        private String aTitle;
        private String beginTime;
        private String pid;

        /**
         * Spelled getaStatus with a lowercase a, unlike getAid and getAImg.
         */
        public String getaStatus() { return aStatus; }
        public String getAid() { return aid; }
        public String getPlace() { return place; }
        public String getPrice() { return price; }
        public String getAImg() { return aImg; }
        public String getATitle() { return aTitle; }
        public String getBeginTime() { return beginTime; }
        public String getPid() { return pid; }
    }
}
