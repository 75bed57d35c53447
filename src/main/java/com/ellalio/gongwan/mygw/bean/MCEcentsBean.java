/*
 * Read-only holder for a state string, a msg and a list of ValueBean entries, each with aImg,
 * uImg, aTitle, price, browse, caTime and caid. Every entry value is a String, including price and
 * browse, so numbers need parsing before any arithmetic.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我收藏的活动的bean
* */

public class MCEcentsBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String aImg;
        private String uImg;
        private String aTitle;
        private String price;
        private String browse;
        private String caTime;
        private String caid;

        public String getAImg() { return aImg; }
        public String getUImg() { return uImg; }
        public String getATitle() { return aTitle; }
        public String getPrice() { return price; }
        public String getBrowse() { return browse; }
        public String getCaTime() { return caTime; }
        public String getCaid() { return caid; }
    }
}
