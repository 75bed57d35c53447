/*
 * Holds the play-place home page: recommend, lun and boutique lists, a state and a message. Every
 * class here implements Serializable, BoutiqueBean through RecommendBean, so the whole object can
 * go into a Bundle as one extra. WanQuBoutiqueBean and WanQuSortBean also build their records on
 * RecommendBean.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是玩去首页的bean(整个放进Bundle)
* */

public class WanQuBean implements Serializable {

    private List<RecommendBean> recommend;
    private String state;
    private List<LunBean> lun;
    private List<BoutiqueBean> boutique;
    private String msg;

    public List<RecommendBean> getRecommend() { return recommend; }
    public String getState() { return state; }
    public List<LunBean> getLun() { return lun; }
    public List<BoutiqueBean> getBoutique() { return boutique; }
    public String getMsg() { return msg; }

    /**
     * Base of BoutiqueBean here and of the records in WanQuBoutiqueBean and WanQuSortBean, so its
     * fields are shared by all of them.
     */
    public static class RecommendBean implements Serializable {
        private String pName;
        private String pid;
        private String pImg;
        private String browse;

        public String getPName() { return pName; }
        public String getPid() { return pid; }
        public String getPImg() { return pImg; }
        public String getBrowse() { return browse; }
    }

    /**
     * Adds no fields; it is Serializable through RecommendBean.
     */
    public static class BoutiqueBean extends RecommendBean {
    }

    public static class LunBean implements Serializable {
        private String pid;
        private String cpImg;

        public String getPid() { return pid; }
        public String getCpImg() { return cpImg; }
    }
}
