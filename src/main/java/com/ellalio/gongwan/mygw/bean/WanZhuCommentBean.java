/*
 * Holds a page of comments on an activity: a String state, num and message and a list of comment
 * rows.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是活动评论列表的bean
* */

public class WanZhuCommentBean {

    private String state;
    private String num;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    /**
     * The field names eComment and eTime differ from WanQuCommentBean's peComment and peTime.
     */
    public static class ValueBean {
        private String eComment;
        private String nickname;
        private String eTime;
        private String uImg;
        private String uid;

        public String getEComment() { return eComment; }
        public String getNickname() { return nickname; }
        public String getETime() { return eTime; }
        public String getUImg() { return uImg; }
        public String getUid() { return uid; }
    }
}
