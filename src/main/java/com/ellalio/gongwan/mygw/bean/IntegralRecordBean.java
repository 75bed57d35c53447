/*
 * Reply for the points history: state, message and one DataBean per record with the item name,
 * points value, time and image path. Each is a string, so the points need parsing before they can
 * be summed.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是积分记录的bean
* */

public class IntegralRecordBean {

    private String msg;
    private String state;
    private List<DataBean> data;

    public String getMsg() { return msg; }
    public String getState() { return state; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String igName;
        private String igIntegral;
        private String itTime;
        private String igImg;

        public String getIgName() { return igName; }
        public String getIgIntegral() { return igIntegral; }
        public String getItTime() { return itTime; }
        public String getIgImg() { return igImg; }
    }
}
