/*
 * Reply for the picture-post feed: state, an int imagesNum and, for each post, its id, like count
 * zan, follow flag, cover and image addresses, author uid, nickname and avatar, title, time,
 * comment count and a share image. ValueBean is Serializable, and ImgDetailBean.ValueBean extends
 * it, so the feed and the detail reply share one shape.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是趣图(图文)列表的bean
* */

public class ImagesTextBean {

    /**
     * Unlike most counts in these beans, imagesNum is an int, so an unset value reads as 0 rather
     * than null.
     */
    private int imagesNum;
    private String state;
    private List<ValueBean> value;

    public int getImagesNum() { return imagesNum; }
    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }

    public static class ValueBean implements Serializable {
        private String iid;
        private String zan;
        /**
         * isFollow is an int that setIsFollow can change in place.
         */
        private int isFollow;
        private String coverUrl;
        private List<String> imagesUrl;
        private String uImg;
        private String uid;
        private String nickname;
        private String title;
        private String addTime;
        private String pinglunNumber;
        private String shareImages;

        public String getIid() { return iid; }
        public void setIid(String iid) { this.iid = iid; }
        public String getZan() { return zan; }
        /**
         * zan is a string even though it counts likes. Adding one means parsing "5" to 5, adding
         * to get 6 and writing back "6" with setZan.
         */
        public void setZan(String zan) { this.zan = zan; }
        public int getIsFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public List<String> getImagesUrl() { return imagesUrl; }
        public void setImagesUrl(List<String> imagesUrl) { this.imagesUrl = imagesUrl; }
        public String getUImg() { return uImg; }
        public void setUImg(String uImg) { this.uImg = uImg; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        /**
         * Title, time, comment count and share image have getters only, unlike the fields above,
         * so they cannot be changed after filling.
         */
        public String getTitle() { return title; }
        public String getAddTime() { return addTime; }
        public String getPinglunNumber() { return pinglunNumber; }
        public String getShareImages() { return shareImages; }
    }
}
