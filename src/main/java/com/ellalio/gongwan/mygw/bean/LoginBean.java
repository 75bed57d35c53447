/*
 * Holds arr, a single ArrBean with the user fields and token, next to the date and msg strings.
 * The outer fields have only getters. ArrBean lets callers change some of its fields in place, so
 * a stored copy can be updated without building a new one. RegisterBean extends this class and
 * adds its own state.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是登录的bean, 也存在SPUtils的user里, 登录成功看date
* */

public class LoginBean {

    private ArrBean arr;
    private String date;
    private String msg;

    public ArrBean getArr() { return arr; }
    public String getDate() { return date; }
    public String getMsg() { return msg; }

    /**
     * Setters exist only for uImg, nickname, introduce, sex, height, star, city, vocation and
     * birthday. uid, phone, token, grade, phone_check and real have no setter here, so they keep
     * whatever value the instance was filled with.
     */
    public static class ArrBean {
        private String uImg;
        private String uid;
        private String nickname;
        private String phone;
        private String introduce;
        private String token;
        private String grade;
        private String phone_check;
        private String real;
        private String sex;
        private String height;
        private String star;
        private String city;
        private String vocation;
        private String birthday;

        /**
         * The getter is spelled getuImg with a lowercase u, unlike getUImg in the other beans, so
         * callers must use this exact name.
         */
        public String getuImg() { return uImg; }
        public void setuImg(String uImg) { this.uImg = uImg; }
        public String getUid() { return uid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPhone() { return phone; }
        public String getIntroduce() { return introduce; }
        public void setIntroduce(String introduce) { this.introduce = introduce; }
        public String getToken() { return token; }
        public String getGrade() { return grade; }
        public String getPhone_check() { return phone_check; }
        public String getReal() { return real; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
        public String getStar() { return star; }
        public void setStar(String star) { this.star = star; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getVocation() { return vocation; }
        public void setVocation(String vocation) { this.vocation = vocation; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
    }
}
