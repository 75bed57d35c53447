/*
 * Read-only holder for a state string, a msg and a list of ValueBean rows, each with aTitle, grade
 * and nickname. Only getters are declared, so a new instance returns null for every field.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是我参加的活动的bean
* */

public class JoninBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    public static class ValueBean {
        private String aTitle;
        private String grade;
        private String nickname;

        public String getATitle() { return aTitle; }
        public String getGrade() { return grade; }
        public String getNickname() { return nickname; }
    }
}
