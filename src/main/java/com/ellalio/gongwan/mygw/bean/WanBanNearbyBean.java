/*
 * Holds the nearby tab of the companion home page as four lists: adverts, users, places and
 * circles, together with a String state. AdvertBean and CircleBean are also used as they stand by
 * WanBanRecommendBean, so a change to either one alters both answers. The two pages' PlaceBean and
 * UserBean types differ, so the nearby and recommend lists can't be mixed.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是玩伴首页附近的bean
* */

public class WanBanNearbyBean {

    /**
     * A String here, unlike the int state of the video beans, so compare it as text.
     */
    private String state;
    private List<AdvertBean> advert;
    private List<UserBean> user;
    private List<PlaceBean> place;
    private List<CircleBean> circle;

    public String getState() { return state; }
    public List<AdvertBean> getAdvert() { return advert; }
    public List<UserBean> getUser() { return user; }
    public List<PlaceBean> getPlace() { return place; }
    public List<CircleBean> getCircle() { return circle; }

    /**
     * Shared with WanBanRecommendBean's advert list.
     */
    public static class AdvertBean {
        private String acImage;

        public String getAcImage() { return acImage; }
    }

    /**
     * Shared with WanBanRecommendBean's circle list.
     */
    public static class CircleBean {
        private String crImage;
        private String crName;

        public String getCrImage() { return crImage; }
        public String getCrName() { return crName; }
    }

    /**
     * Puts the place fields one level down in placeRow beside the distance, while
     * WanBanRecommendBean.PlaceBean holds the same three fields flat.
     */
    public static class PlaceBean {
        /**
         * Held as text; the class does no unit or number handling.
         */
        private String distance;
        private PlaceRowBean placeRow;

        public String getDistance() { return distance; }
        public PlaceRowBean getPlaceRow() { return placeRow; }

        public static class PlaceRowBean {
            private String pImg;
            private String pName;
            private String pid;

            public String getPImg() { return pImg; }
            public String getPName() { return pName; }
            public String getPid() { return pid; }
        }
    }

    /**
     * Unlike WanBanRecommendBean.UserBean, it has setters for every field except distance, so a
     * row can be edited in place.
     */
    public static class UserBean {
        private String uImg;
        private String distance;
        private String nickname;
        private String sex;
        private String uid;
        /**
         * A String, unlike VideoBean.DataBean's int isFollow.
         */
        private String isFollow;
        private String hobby;

        public String getUImg() { return uImg; }
        public void setUImg(String uImg) { this.uImg = uImg; }
        public String getDistance() { return distance; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getIsFollow() { return isFollow; }
        public void setIsFollow(String isFollow) { this.isFollow = isFollow; }
        public String getHobby() { return hobby; }
        public void setHobby(String hobby) { this.hobby = hobby; }
    }
}
