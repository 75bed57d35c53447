/*
 * Read-only page of ValueBean user entries with a state string and an int totalPage. totalPage
 * reads 0 on a new instance until it is filled.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是更多玩伴的bean
* */

public class MoreWanBanBean {

    private String state;
    private int totalPage;
    private List<ValueBean> value;

    public String getState() { return state; }
    public int getTotalPage() { return totalPage; }
    public List<ValueBean> getValue() { return value; }

    /**
     * Each entry mixes String fields, including age, star and grade, with an int isFollow that
     * reads 0 when unset. Its album list reuses Album.AlbumBean rather than a local type.
     */
    public static class ValueBean {
        private String uImg;
        private List<Album.AlbumBean> album;
        private String sex;
        private String nickname;
        private String introduce;
        private String age;
        private String star;
        private String grade;
        private int isFollow;
        private String uid;

        public String getUImg() { return uImg; }
        public List<Album.AlbumBean> getAlbum() { return album; }
        public String getSex() { return sex; }
        public String getNickname() { return nickname; }
        public String getIntroduce() { return introduce; }
        public String getAge() { return age; }
        public String getStar() { return star; }
        public String getGrade() { return grade; }
        public int getIsFollow() { return isFollow; }
        public String getUid() { return uid; }
    }
}
