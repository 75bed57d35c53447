/*
 * Holds one user's page: a state and msg string, fans and follow counts as Strings, an album list
 * and a single UserBean. Only getters are declared. PersonInfoBean extends this class unchanged,
 * so it has the same shape.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是TA的主页(Media/yourself)的bean
* */

public class PHPBean {

    private String state;
    private List<AlbumBean> album;
    private UserBean user;
    private String fans;
    private String follow;
    private String msg;

    public String getState() { return state; }
    public List<AlbumBean> getAlbum() { return album; }
    public UserBean getUser() { return user; }
    public String getFans() { return fans; }
    public String getFollow() { return follow; }
    public String getMsg() { return msg; }

    /**
     * An empty subclass of Album.AlbumBean, so each album entry has exactly that type's fields.
     */
    public static class AlbumBean extends Album.AlbumBean {
    }

    /**
     * Implements Serializable, so an instance can go through Java serialization. All its fields
     * are Strings, including isFollow, which is an int in several sibling beans.
     */
    public static class UserBean implements Serializable {
        private String phone;
        private String uImg;
        private String sex;
        private String nickname;
        private String isFollow;
        private String uid;
        private String age;
        private String height;
        private String city;
        private String vocation;
        private String introduce;
        private String hobby;

        public String getPhone() { return phone; }
        public String getUImg() { return uImg; }
        public String getSex() { return sex; }
        public String getNickname() { return nickname; }
        public String getIsFollow() { return isFollow; }
        public String getUid() { return uid; }
        public String getAge() { return age; }
        public String getHeight() { return height; }
        public String getCity() { return city; }
        public String getVocation() { return vocation; }
        public String getIntroduce() { return introduce; }
        public String getHobby() { return hobby; }
    }
}
