/*
 * Has no fields of its own and only groups two nested card types.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是个人主页活动卡片的bean
* */

public class PersonHomePageBean {

    public static class ActivityBean {
        private String aid;
        private String aTitle;
        private String price;
        private String browse;
        private String aImg;

        public String getAid() { return aid; }
        public String getATitle() { return aTitle; }
        public String getPrice() { return price; }
        public String getBrowse() { return browse; }
        public String getAImg() { return aImg; }
    }

    /**
     * Adds nothing, so it carries the same aid, aTitle, price, browse and aImg as ActivityBean.
     */
    public static class OrderBean extends ActivityBean {
    }
}
