/*
 * Holds the activity home page: a String state and num, the activity list and the carousel list.
 * Both nested types carry identity and aid, so an activity and a carousel item can lead to the
 * same kind of target.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是玩主首页的bean
* */

public class WanZhuBean {

    private String state;
    private String num;
    /**
     * The list rows, each with its image, its title, its place, its author row and its ids.
     */
    private List<ActivityBean> activity;
    private List<CarouselBean> carousel;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ActivityBean> getActivity() { return activity; }
    public List<CarouselBean> getCarousel() { return carousel; }

    /**
     * Read-only; all eight fields are text.
     */
    public static class ActivityBean {
        private String aImg;
        private String uImg;
        private String place;
        private String aTitle;
        private String nickname;
        private String identity;
        private String aid;
        private String uid;

        public String getAImg() { return aImg; }
        public String getUImg() { return uImg; }
        public String getPlace() { return place; }
        public String getATitle() { return aTitle; }
        public String getNickname() { return nickname; }
        public String getIdentity() { return identity; }
        public String getAid() { return aid; }
        public String getUid() { return uid; }
    }

    /**
     * Adds caType and caUrl next to the aid, so one slide can carry either a link or an activity
     * id; the class itself does no choosing.
     */
    public static class CarouselBean {
        private String caImg;
        private String caTitle;
        private String caType;
        private String identity;
        private String aid;
        private String caUrl;

        public String getCaImg() { return caImg; }
        public String getCaTitle() { return caTitle; }
        public String getCaType() { return caType; }
        public String getIdentity() { return identity; }
        public String getAid() { return aid; }
        public String getCaUrl() { return caUrl; }
    }
}
