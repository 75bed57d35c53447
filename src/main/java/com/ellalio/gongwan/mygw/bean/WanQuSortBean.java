/*
 * Holds a page of one place category: String state and num, a message and RecommendBean records.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是玩去分类列表的bean
* */

public class WanQuSortBean {

    private String state;
    private String num;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    /**
     * Adds nothing to RecommendBean; it is Serializable through it.
     */
    public static class ValueBean extends WanQuBean.RecommendBean {
    }
}
