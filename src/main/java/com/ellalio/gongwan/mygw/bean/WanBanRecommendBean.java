/*
 * Holds the recommend tab of the companion home page: users, places, a String state, and adverts
 * and circles of WanBanNearbyBean's own types. Its PlaceBean and UserBean are separate flat
 * classes without setters.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是玩伴首页推荐的bean, 广告和圈子同附近
* */

public class WanBanRecommendBean {

    private String state;
    /**
     * The nearby bean's type is used as it stands, so both tabs parse adverts in the same way.
     */
    private List<WanBanNearbyBean.AdvertBean> advert;
    private List<UserBean> user;
    private List<PlaceBean> place;
    private List<WanBanNearbyBean.CircleBean> circle;

    public String getState() { return state; }
    public List<WanBanNearbyBean.AdvertBean> getAdvert() { return advert; }
    public List<UserBean> getUser() { return user; }
    public List<PlaceBean> getPlace() { return place; }
    public List<WanBanNearbyBean.CircleBean> getCircle() { return circle; }

    /**
     * The fields sit on this class itself, not under a placeRow as in WanBanNearbyBean.PlaceBean.
     */
    public static class PlaceBean {
        private String pImg;
        private String pName;
        private String pid;

        public String getPImg() { return pImg; }
        public String getPName() { return pName; }
        public String getPid() { return pid; }
    }

    /**
     * Has no distance and no setters, so this list's rows are read-only.
     */
    public static class UserBean {
        private String isFollow;
        private String hobby;
        private String nickname;
        private String uid;
        private String sex;
        private String uImg;

        public String getIsFollow() { return isFollow; }
        public String getHobby() { return hobby; }
        public String getNickname() { return nickname; }
        public String getUid() { return uid; }
        public String getSex() { return sex; }
        public String getUImg() { return uImg; }
    }
}
