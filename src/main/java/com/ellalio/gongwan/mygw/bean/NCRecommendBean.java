/*
 * Read-only holder for a state string, a msg and a list of ValueBean items. Each item carries its
 * own dm fields and isFollow. It also holds a nested UserRowBean with a user's nickname, uImg and
 * uid, and a nested DataBean with the item content.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是推荐消息的bean
* */

public class NCRecommendBean {

    private String state;
    private List<ValueBean> value;
    private String msg;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }
    public String getMsg() { return msg; }

    /**
     * isFollow is an int and reads 0 when unset, while every dm field is a String.
     */
    public static class ValueBean {
        private String dmProjectType;
        private UserRowBean userRow;
        private String dmTime;
        private String dmComment;
        private DataBean data;
        private String dmId;
        private int isFollow;

        public String getDmProjectType() { return dmProjectType; }
        public UserRowBean getUserRow() { return userRow; }
        public String getDmTime() { return dmTime; }
        public String getDmComment() { return dmComment; }
        public DataBean getData() { return data; }
        public String getDmId() { return dmId; }
        public int getIsFollow() { return isFollow; }

        public static class UserRowBean {
            private String nickname;
            private String uImg;
            private String uid;

            public String getNickname() { return nickname; }
            public String getUImg() { return uImg; }
            public String getUid() { return uid; }
        }

        /**
         * One DataBean type holds both the vid with coverUrl and the iid with imagesUrl. Nothing
         * in this class links which of them are set to dmProjectType.
         */
        public static class DataBean {
            private String title;
            private String coverUrl;
            private String vid;
            private List<String> imagesUrl;
            private String iid;

            public String getTitle() { return title; }
            public String getCoverUrl() { return coverUrl; }
            public String getVid() { return vid; }
            public List<String> getImagesUrl() { return imagesUrl; }
            public String getIid() { return iid; }
        }
    }
}
