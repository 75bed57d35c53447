/*
 * Holds one page of the video list: a count, an int status and the records. Each record carries
 * its cover, its author row, its counters and an optional ImagesTextBean.ValueBean. DataBean is
 * the base class of VideoDetailsBean.ValueBean and VideoOnBeanV.DataBean, so any field added or
 * renamed here changes all three answers.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是逗拍(视频)列表的bean, 外层是status
* */

public class VideoBean {

    /**
     * Kept apart from data's size, because it comes from the answer and not from counting the
     * list.
     */
    private int videoNum;
    private int status;
    private List<DataBean> data;

    public int getVideoNum() { return videoNum; }
    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    /**
     * Its only setters are for isFollow, zan and imagesTextBean, so a list row can show a follow
     * or like change in place without reloading the page.
     */
    public static class DataBean {
        private String vid;
        /**
         * An int here, while the follow fields in WanBanNearbyBean and WanBanRecommendBean are
         * Strings, so these values can't be compared directly.
         */
        private int isFollow;
        private String vProportion;
        private String coverUrl;
        private UidRowBean uidRow;
        private String title;
        /**
         * A String, not a number, so a caller that changes it with setZan must parse it, work out
         * the new value and format it again.
         */
        private String zan;
        private String pinglunNumber;
        private String uid;
        private String video_share;
        /**
         * Typed as ImagesTextBean.ValueBean, so a record can carry that bean's fields next to its
         * own video fields.
         */
        private ImagesTextBean.ValueBean imagesTextBean;
        private String type;
        private String videoUrl;
        private String addTime;

        public String getVid() { return vid; }
        public int getIsFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
        public String getvProportion() { return vProportion; }
        public String getCoverUrl() { return coverUrl; }
        public UidRowBean getUidRow() { return uidRow; }
        public String getTitle() { return title; }
        public String getZan() { return zan; }
        public void setZan(String zan) { this.zan = zan; }
        public String getPinglunNumber() { return pinglunNumber; }
        public String getUid() { return uid; }
        public String getVideo_share() { return video_share; }
        public ImagesTextBean.ValueBean getImagesTextBean() { return imagesTextBean; }
        public void setImagesTextBean(ImagesTextBean.ValueBean imagesTextBean) { this.imagesTextBean = imagesTextBean; }
        public String getType() { return type; }
        public String getVideoUrl() { return videoUrl; }
        public String getAddTime() { return addTime; }

        public static class UidRowBean {
            private String uImg;
            private String nickname;

            public String getUImg() { return uImg; }
            public String getNickname() { return nickname; }
        }
    }
}
