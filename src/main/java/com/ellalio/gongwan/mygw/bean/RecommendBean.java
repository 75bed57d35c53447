/*
 * Holds a state string and one activity list, and declares three nested entry types: ActivityBean,
 * PlaceBean and UserBean. The nested types carry setters, so entries can be built field by field,
 * while the outer class has only getters. MainRecommendBean extends this class without adding
 * fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是首页推荐的bean
* */

public class RecommendBean {

    private String state;
    private List<ActivityBean> activity;

    public String getState() { return state; }
    public List<ActivityBean> getActivity() { return activity; }

    /**
     * Puts in one object what NearbyBean splits in two: aid and distance sit beside the row fields
     * of NearbyBean.ActivityRowBean, plus place. place is the only field without a setter, so an
     * entry filled through setters keeps it null.
     */
    public static class ActivityBean {
        private String uImg;
        private String aImg;
        private String nickname;
        private String aTitle;
        private String place;
        /**
         * distance is kept as a String, so sorting by it needs a parse first.
         */
        private String distance;
        private String uid;
        private String identity;
        private String aid;
        private String beginTime;
        private String overTime;

        public String getUImg() { return uImg; }
        public void setUImg(String uImg) { this.uImg = uImg; }
        /**
         * Spelled getaImg with a lowercase a, matching NearbyBean.ActivityRowBean but not the
         * getUImg style just above.
         */
        public String getaImg() { return aImg; }
        public void setaImg(String aImg) { this.aImg = aImg; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getATitle() { return aTitle; }
        public void setATitle(String aTitle) { this.aTitle = aTitle; }
        public String getPlace() { return place; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getIdentity() { return identity; }
        public void setIdentity(String identity) { this.identity = identity; }
        public String getAid() { return aid; }
        public void setAid(String aid) { this.aid = aid; }
        public String getBeginTime() { return beginTime; }
        public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
        public String getOverTime() { return overTime; }
        public void setOverTime(String overTime) { this.overTime = overTime; }
    }

    /**
     * Holds the same data as NearbyBean.PlaceBean with its nested PlaceRowBean merged in, so pid
     * is held once here rather than twice.
     */
    public static class PlaceBean {
        private String distance;
        private String pid;
        private String pImg;
        private String pName;

        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public String getPid() { return pid; }
        public void setPid(String pid) { this.pid = pid; }
        public String getPImg() { return pImg; }
        public void setPImg(String pImg) { this.pImg = pImg; }
        public String getPName() { return pName; }
        public void setPName(String pName) { this.pName = pName; }
    }

    /**
     * Has the same seven fields as NearbyBean.UserBean; isFollow is an int and reads 0 until set.
     */
    public static class UserBean {
        private int isFollow;
        private String hobby;
        private String nickname;
        private String uid;
        private String sex;
        private String distance;
        private String uImg;

        public int getIsFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
        public String getHobby() { return hobby; }
        public void setHobby(String hobby) { this.hobby = hobby; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public String getUImg() { return uImg; }
        public void setUImg(String uImg) { this.uImg = uImg; }
    }
}
