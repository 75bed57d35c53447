/*
 * Holds an int state, a msg, a num string and a ValueBean list of users, each with uid, uImg,
 * nickname and hobby.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是TA的关注列表的bean
* */

public class PersonConcernsBean {

    private int state;
    private String msg;
    private String num;
    private List<ValueBean> value;

    public int getState() { return state; }
    public String getMsg() { return msg; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }

    /**
     * MeAttentionBean and NearbyPalymateBean reuse this entry type, and PersonFansBean extends the
     * outer class, so a field change here reaches all of them.
     */
    public static class ValueBean {
        private String uid;
        private String uImg;
        private String nickname;
        private String hobby;

        public String getUid() { return uid; }
        public String getUImg() { return uImg; }
        public String getNickname() { return nickname; }
        public String getHobby() { return hobby; }
    }
}
