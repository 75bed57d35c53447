/*
 * Holds a ValueBean list of participants plus num, needNum, joinNum, consumeCode and msg. All of
 * these are Strings, so counts need parsing before comparison. consumeCode appears both at the top
 * level and on each entry as separate fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是活动参与者(验票)的bean
* */

public class ParticipationActivityBean {

    private String state;
    private String num;
    private List<ValueBean> value;
    private String needNum;
    private String joinNum;
    private String consumeCode;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }
    public String getNeedNum() { return needNum; }
    public String getJoinNum() { return joinNum; }
    public String getConsumeCode() { return consumeCode; }
    public String getMsg() { return msg; }

    /**
     * dandyStatus is the only field with a setter, so a caller can change an entry's status in
     * place. uid, oid, consumeCode and the other fields stay as filled.
     */
    public static class ValueBean {
        private String dandyStatus;
        private String contactPhone;
        private String uid;
        private String oid;
        private String consumeCode;
        private String uImg;
        private String nickname;
        private String oNumber;

        public String getDandyStatus() { return dandyStatus; }
        public void setDandyStatus(String dandyStatus) { this.dandyStatus = dandyStatus; }
        public String getContactPhone() { return contactPhone; }
        public String getUid() { return uid; }
        public String getOid() { return oid; }
        public String getConsumeCode() { return consumeCode; }
        public String getUImg() { return uImg; }
        public String getNickname() { return nickname; }
        public String getONumber() { return oNumber; }
    }
}
