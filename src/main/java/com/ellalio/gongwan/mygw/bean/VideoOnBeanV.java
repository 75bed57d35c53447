/*
 * Holds the user's own video list: an int state, a message and records that extend
 * VideoBean.DataBean.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我的逗拍列表的bean
* */

public class VideoOnBeanV {

    private int state;
    private List<DataBean> data;
    private String msg;

    public int getState() { return state; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean extends VideoBean.DataBean {
        /**
         * A String status per record, while the outer state is an int.
         */
        private String status;

        public String getStatus() { return status; }
    }
}
