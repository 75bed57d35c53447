/*
 * Reply for a personal home page: state, message, follow and fan counts as strings, and a user
 * block with grade, real, sex, nickname and avatar path.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是个人主页的bean(User/homepage)
* */

public class HomePageBean {

    private String state;
    private UserBean user;
    private String msg;
    /**
     * The follow and fan counts sit beside user, not inside it, and are strings that need parsing
     * before any arithmetic.
     */
    private String follow;
    private String fans;

    public String getState() { return state; }
    public UserBean getUser() { return user; }
    public String getMsg() { return msg; }
    public String getFollow() { return follow; }
    public String getFans() { return fans; }

    public static class UserBean {
        private String grade;
        private String real;
        private String sex;
        private String nickname;
        private String uImg;

        public String getGrade() { return grade; }
        public String getReal() { return real; }
        public String getSex() { return sex; }
        public String getNickname() { return nickname; }
        public String getUImg() { return uImg; }
    }
}
