/*
 * Reply for choosing a play area when publishing. Unlike the other replies, its outcome sits in
 * status, not state, and each entry reuses every field of WanQuBean.RecommendBean.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是自定义发布(选择玩去)列表的bean, 外层是status不是state
* */

public class CustomPublishBean {

    private String status;
    /**
     * num is a separate string, not derived from the size of data.
     */
    private String num;
    private List<DataBean> data;
    private String msg;

    public String getStatus() { return status; }
    public String getNum() { return num; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean extends WanQuBean.RecommendBean {
    }
}
