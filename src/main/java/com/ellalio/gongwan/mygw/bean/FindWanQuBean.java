/*
 * Reply listing the play areas the user has found: state, message and, for each entry, an id,
 * name, image path and a pExamine value, all as strings.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我发现的玩去列表的bean
* */

public class FindWanQuBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String pid;
        private String pName;
        private String pImg;
        private String pExamine;

        public String getPid() { return pid; }
        public String getPName() { return pName; }
        public String getPImg() { return pImg; }
        /**
         * Spelled getpExamine with a lowercase p, unlike getPName and getPImg, and callers must
         * use this exact name.
         */
        public String getpExamine() { return pExamine; }
    }
}
