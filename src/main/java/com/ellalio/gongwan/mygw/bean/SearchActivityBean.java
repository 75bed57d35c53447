/*
 * One row of search results, holding a type string, several id and title pairs, a nickname, a
 * position and an attached image-text record. All fields are independent, with plain getters and
 * setters and no checks.
 */
package com.ellalio.gongwan.mygw.bean;

/********************
 * 用处：搜索界面子项实体类
 ********************/

public class SearchActivityBean {

    /**
     * Nothing here ties the other fields to the value of type; any of them may be set or left null
     * at the same time.
     */
    private String type;
    private String uid;
    private String nickname;
    private String pid;
    private String pName;
    private String aid;
    private String aTitle;
    private String vid;
    private String iid;
    /**
     * An int that defaults to 0 when never set, so an unset position cannot be told apart from
     * position 0.
     */
    private int position;
    private String ititle;//图片
    private String vtitle;//视频

    /**
     * Stored by reference from setIvBean with no copy, so later changes to that record show
     * through here.
     */
    private ImagesTextBean.ValueBean ivBean;

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setItitle(String ititle) {
        this.ititle = ititle;
    }

    public String getItitle() {
        return ititle;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPid() {
        return pid;
    }

    /**
     * These getters keep the lowercase letter, as in getpName and getaTitle, unlike the
     * capitalised getters of the other beans.
     */
    public String getpName() {
        return pName;
    }

    public String getAid() {
        return aid;
    }

    public String getaTitle() {
        return aTitle;
    }

    public String getVid() {
        return vid;
    }

    public String getIid() {
        return iid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setaTitle(String aTitle) {
        this.aTitle = aTitle;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setIvBean(ImagesTextBean.ValueBean ivBean) {
        this.ivBean = ivBean;
    }

    public ImagesTextBean.ValueBean getIvBean() {
        return ivBean;
    }

}
