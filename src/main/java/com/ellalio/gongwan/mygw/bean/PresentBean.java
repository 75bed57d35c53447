/*
 * Holds a state and msg string, a single UserBean with uIntegral, and a goods list. All values are
 * Strings, including uIntegral and igIntegral, so comparing one with the other needs both parsed
 * first.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是积分商城的bean
* */

public class PresentBean {

    private String state;
    private List<GoodsBean> goods;
    private UserBean user;
    private String msg;

    public String getState() { return state; }
    public List<GoodsBean> getGoods() { return goods; }
    public UserBean getUser() { return user; }
    public String getMsg() { return msg; }

    public static class UserBean {
        private String uImg;
        private String uIntegral;
        private String nickname;

        public String getUImg() { return uImg; }
        public String getUIntegral() { return uIntegral; }
        public String getNickname() { return nickname; }
    }

    /**
     * GoodsBean implements Serializable while UserBean does not, so only goods entries can go
     * through Java serialization.
     */
    public static class GoodsBean implements Serializable {
        private String igIntegral;
        private String igName;
        private String igImg;
        private String igId;
        private String igContent;

        public String getIgIntegral() { return igIntegral; }
        public String getIgName() { return igName; }
        public String getIgImg() { return igImg; }
        public String getIgId() { return igId; }
        public String getIgContent() { return igContent; }
    }
}
