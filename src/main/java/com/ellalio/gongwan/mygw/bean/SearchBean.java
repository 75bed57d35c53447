/*
 * Holds a state string and a single ValueBean that groups five result lists: user, place,
 * activity, images and video. Only getters are declared at every level.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是搜索的bean
* */

public class SearchBean {

    private String state;
    private ValueBean value;

    public String getState() { return state; }
    public ValueBean getValue() { return value; }

    /**
     * value is one object, not a list, so each kind of result is reached through its own getter. A
     * list that was never filled reads null rather than empty.
     */
    public static class ValueBean {
        private List<UserBean> user;
        private List<PlaceBean> place;
        private List<ActivityBean> activity;
        private List<ImagesBean> images;
        private List<ViedeoBean> video;

        public List<UserBean> getUser() { return user; }
        public List<PlaceBean> getPlace() { return place; }
        public List<ActivityBean> getActivity() { return activity; }
        public List<ImagesBean> getImages() { return images; }
        public List<ViedeoBean> getVideo() { return video; }

        public static class UserBean {
            private String uid;
            private String nickname;

            public String getUid() { return uid; }
            public String getNickname() { return nickname; }
        }

        public static class PlaceBean {
            private String pid;
            private String pName;

            public String getPid() { return pid; }
            /**
             * Getter names here mix styles: getpName and getaTitle start with a lowercase letter,
             * unlike getUImg in UidRowBean, so callers must match each spelling exactly.
             */
            public String getpName() { return pName; }
        }

        public static class ActivityBean {
            private String aid;
            private String aTitle;

            public String getAid() { return aid; }
            public String getaTitle() { return aTitle; }
        }

        /**
         * Each image entry keeps uid directly and keeps uImg and nickname in a nested uidRow, so
         * showing the user needs both. isFollow is an int and reads 0 until set.
         */
        public static class ImagesBean {
            private String zan;
            private String iid;
            private int isFollow;
            private String coverUrl;
            private List<String> imagesUrl;
            private UidRowBean uidRow;
            private String uid;
            private String title;

            public String getZan() { return zan; }
            public String getIid() { return iid; }
            public int getIsFollow() { return isFollow; }
            public String getCoverUrl() { return coverUrl; }
            public List<String> getImagesUrl() { return imagesUrl; }
            public UidRowBean getUidRow() { return uidRow; }
            public String getUid() { return uid; }
            public String getTitle() { return title; }

            public static class UidRowBean {
                private String uImg;
                private String nickname;

                public String getUImg() { return uImg; }
                public String getNickname() { return nickname; }
            }
        }

        /**
         * The type is spelled ViedeoBean, while its list field is named video.
         */
        public static class ViedeoBean {
            private String vid;
            private String title;

            public String getVid() { return vid; }
            public String getTitle() { return title; }
        }
    }
}
