/*
 * Holds a page of comments on a place: a String state, num and message and a list of comment rows.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是玩去评论列表的bean
* */

public class WanQuCommentBean {

    private String state;
    /**
     * Kept as text, so it must be parsed before any paging sums.
     */
    private String num;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    /**
     * The comment and time fields are named peComment and peTime here but eComment and eTime in
     * WanZhuCommentBean, so the two comment rows can't share one adapter without mapping.
     */
    public static class ValueBean {
        private String peComment;
        private String nickname;
        private String peTime;
        private String uImg;
        private String uid;

        public String getPeComment() { return peComment; }
        public String getNickname() { return nickname; }
        public String getPeTime() { return peTime; }
        public String getUImg() { return uImg; }
        public String getUid() { return uid; }
    }
}
