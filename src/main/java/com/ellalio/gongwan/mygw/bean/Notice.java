/*
 * Read-only holder for a state string and a list of ValueBean entries, each with onTitle,
 * onContent, onTime and contentUrl. There is no msg field, and a new instance returns null for all
 * of them.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是官方通知的bean
* */

public class Notice {

    private String state;
    private List<ValueBean> value;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }

    public static class ValueBean {
        private String contentUrl;
        private String onTime;
        private String onTitle;
        private String onContent;

        public String getContentUrl() { return contentUrl; }
        public String getOnTime() { return onTime; }
        public String getOnTitle() { return onTitle; }
        public String getOnContent() { return onContent; }
    }
}
