/*
 * Groups three result lists, place, activity and user, beside a state and msg string. Every field
 * at every level has both a getter and a setter, so an instance can be filled field by field.
 * ActivityBean and PlaceBean keep aid or pid and distance on the outside and put the rest in a
 * nested row bean, while UserBean is flat. MainNearyBean extends this class without adding fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是附近的bean(从JSONObject手动解析)
* */

public class NearbyBean {

    private String state;
    private String msg;
    /**
     * Setters store the given list reference itself, so later changes to that list show through
     * getPlace; the same holds for activity and user.
     */
    private List<PlaceBean> place;
    private List<ActivityBean> activity;
    private List<UserBean> user;

    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<PlaceBean> getPlace() { return place; }
    public void setPlace(List<PlaceBean> place) { this.place = place; }
    public List<ActivityBean> getActivity() { return activity; }
    public void setActivity(List<ActivityBean> activity) { this.activity = activity; }
    public List<UserBean> getUser() { return user; }
    public void setUser(List<UserBean> user) { this.user = user; }

    /**
     * aid exists both here and in ActivityRowBean. They are separate fields, so setting one does
     * not update the other, and code that fills this bean must set both if it reads both.
     */
    public static class ActivityBean {
        private String aid;
        /**
         * distance is a String, so sorting or comparing by it needs a parse first; PlaceBean and
         * UserBean store it the same way.
         */
        private String distance;
        private ActivityRowBean activityRow;

        public String getAid() { return aid; }
        public void setAid(String aid) { this.aid = aid; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public ActivityRowBean getActivityRow() { return activityRow; }
        public void setActivityRow(ActivityRowBean activityRow) { this.activityRow = activityRow; }

        /**
         * The getter for aImg is spelled getaImg with a lowercase a, while uImg uses getUImg, so
         * mapping code must use these exact names.
         */
        public static class ActivityRowBean {
            private String aid;
            private String aTitle;
            private String beginTime;
            private String overTime;
            private String uid;
            private String uImg;
            private String nickname;
            private String identity;
            private String aImg;

            public String getAid() { return aid; }
            public void setAid(String aid) { this.aid = aid; }
            public String getATitle() { return aTitle; }
            public void setATitle(String aTitle) { this.aTitle = aTitle; }
            public String getBeginTime() { return beginTime; }
            public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
            public String getOverTime() { return overTime; }
            public void setOverTime(String overTime) { this.overTime = overTime; }
            public String getUid() { return uid; }
            public void setUid(String uid) { this.uid = uid; }
            public String getUImg() { return uImg; }
            public void setUImg(String uImg) { this.uImg = uImg; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public String getIdentity() { return identity; }
            public void setIdentity(String identity) { this.identity = identity; }
            public String getaImg() { return aImg; }
            public void setaImg(String aImg) { this.aImg = aImg; }
        }
    }

    /**
     * As in ActivityBean, pid is held twice, here and in PlaceRowBean, and the two copies are
     * independent.
     */
    public static class PlaceBean {
        private String pid;
        private String distance;
        private PlaceRowBean placeRow;

        public String getPid() { return pid; }
        public void setPid(String pid) { this.pid = pid; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public PlaceRowBean getPlaceRow() { return placeRow; }
        public void setPlaceRow(PlaceRowBean placeRow) { this.placeRow = placeRow; }

        public static class PlaceRowBean {
            private String pid;
            private String pImg;
            private String pName;

            public String getPid() { return pid; }
            public void setPid(String pid) { this.pid = pid; }
            public String getPImg() { return pImg; }
            public void setPImg(String pImg) { this.pImg = pImg; }
            public String getPName() { return pName; }
            public void setPName(String pName) { this.pName = pName; }
        }
    }

    /**
     * A flat entry with no nested row. isFollow is its only int field and reads 0 until set, so an
     * unset value cannot be told apart from an explicit 0.
     */
    public static class UserBean {
        private String uid;
        private String uImg;
        private String nickname;
        private String sex;
        private String hobby;
        private String distance;
        private int isFollow;

        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getUImg() { return uImg; }
        public void setUImg(String uImg) { this.uImg = uImg; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getHobby() { return hobby; }
        public void setHobby(String hobby) { this.hobby = hobby; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public int getIsFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
    }
}
