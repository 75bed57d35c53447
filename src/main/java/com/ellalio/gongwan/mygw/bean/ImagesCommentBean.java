/*
 * Reply for the comments on a picture post. Each DataBean is one comment with its id, author uid,
 * a uidRow holding nickname and avatar, the text, time, a reply status and parentComment, the list
 * of replies under it. Each reply carries its own uid, content and status, plus two separate
 * nickname holders, parentUid and replyUid.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是趣图评论列表的bean
* */

public class ImagesCommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String plId;
        private String uid;
        /**
         * uidRow is a nested object, so the author's nickname is reached through
         * getUidRow().getNickname(), not from the comment itself.
         */
        private UidRowBean uidRow;
        private String content;
        private String addTime;
        /**
         * Entries are ParentCommentBean, not DataBean, so the replies stop at one level and carry
         * no further list of their own.
         */
        private List<ParentCommentBean> parentComment;
        private String replyStatus;

        public String getPlId() { return plId; }
        public String getUid() { return uid; }
        public UidRowBean getUidRow() { return uidRow; }
        public String getContent() { return content; }
        public String getAddTime() { return addTime; }
        public List<ParentCommentBean> getParentComment() { return parentComment; }
        public String getReplyStatus() { return replyStatus; }

        public static class UidRowBean {
            private String nickname;
            private String uImg;

            public String getNickname() { return nickname; }
            public String getUImg() { return uImg; }
        }

        public static class ParentCommentBean {
            private String replyStatus;
            private ParentUidBean parentUid;
            private String content;
            private ReplyUidBean replyUid;
            private String uid;

            public String getReplyStatus() { return replyStatus; }
            public ParentUidBean getParentUid() { return parentUid; }
            public String getContent() { return content; }
            public ReplyUidBean getReplyUid() { return replyUid; }
            public String getUid() { return uid; }

            /**
             * ParentUidBean and ReplyUidBean have the same single field but are distinct types, so
             * one cannot be assigned to the other.
             */
            public static class ParentUidBean {
                private String nickname;

                public String getNickname() { return nickname; }
            }

            public static class ReplyUidBean {
                private String nickname;

                public String getNickname() { return nickname; }
            }
        }
    }
}
