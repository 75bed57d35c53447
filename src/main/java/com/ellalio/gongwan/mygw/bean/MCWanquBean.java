/*
 * Read-only holder for a state string, a msg and a list of ValueBean entries, each with pImg,
 * pName, browse, cTime and cpid. Every entry field is a String, so browse counts and times need
 * parsing before use.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我收藏的玩去的bean
* */

public class MCWanquBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String pImg;
        private String pName;
        private String browse;
        private String cTime;
        private String cpid;

        public String getPImg() { return pImg; }
        public String getPName() { return pName; }
        public String getBrowse() { return browse; }
        public String getCTime() { return cTime; }
        public String getCpid() { return cpid; }
    }
}
