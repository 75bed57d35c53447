/*
 * Holds one page of the boutique place list: a String state and num, a message and records with
 * RecommendBean's fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是精品玩去列表的bean
* */

public class WanQuBoutiqueBean {

    private String state;
    private String num;
    private List<BoutiqueBean> boutique;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<BoutiqueBean> getBoutique() { return boutique; }
    public String getMsg() { return msg; }

    /**
     * Serializable through its parent, though the outer class isn't.
     */
    public static class BoutiqueBean extends WanQuBean.RecommendBean {
    }
}
