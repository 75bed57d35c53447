/*
 * Read-only holder for a state, num and msg string and a list of ValueBean activities, each with
 * aid, aTitle, place, beginTime, price, distance and aImg. Every entry field is a String, so price
 * and distance must be parsed before arithmetic or sorting. A new instance returns null
 * everywhere.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是圈子活动列表的bean
* */

public class QuanZiBean {

    private String state;
    private String num;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String aid;
        private String aTitle;
        private String place;
        private String beginTime;
        private String price;
        private String distance;
        private String aImg;

        public String getAid() { return aid; }
        public String getATitle() { return aTitle; }
        public String getPlace() { return place; }
        public String getBeginTime() { return beginTime; }
        public String getPrice() { return price; }
        public String getDistance() { return distance; }
        public String getAImg() { return aImg; }
    }
}
