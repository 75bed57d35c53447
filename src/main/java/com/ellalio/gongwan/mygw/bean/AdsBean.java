/*
 * Response holder for an ad query: a status string, a message and one ad record. The outer class
 * and its nested record both implement Serializable, so the whole response can be written with
 * Java serialization. Every field is a String with a plain getter and setter, and nothing here
 * parses or validates any value.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;

/**
 * @des:广告条的bean
 */

public class AdsBean implements Serializable {


    /**
     * value : 广告内容
     * state : 1
     * msg : 查询广告成功
     */

    private ValueBean value;
    /**
     * State and message are stored as raw text; nothing here turns state into a flag, so callers
     * must compare the string themselves.
     */
    private String state;
    private String msg;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One ad record; it must be Serializable as well, because serializing the outer bean also
     * writes this nested value and would fail with NotSerializableException otherwise.
     */
    public static class ValueBean implements Serializable {
        /**
         * haId : 1
         * haTitle : 第一个广告
         * haImg :
         * haType : 1
         * haUrl : www.baidu.com
         * haAddTime : 2016-04-05
         * haRounding : 1
         */

        private String haId;
        /**
         * Ids, types and dates are all kept as Strings, so no number or date is parsed here and
         * any field the data lacks stays null.
         */
        private String haTitle;
        private String haImg;
        private String haType;
        private String haUrl;
        private String haAddTime;
        private String haRounding;

        public String getHaId() {
            return haId;
        }

        public void setHaId(String haId) {
            this.haId = haId;
        }

        public String getHaTitle() {
            return haTitle;
        }

        public void setHaTitle(String haTitle) {
            this.haTitle = haTitle;
        }

        public String getHaImg() {
            return haImg;
        }

        public void setHaImg(String haImg) {
            this.haImg = haImg;
        }

        public String getHaType() {
            return haType;
        }

        public void setHaType(String haType) {
            this.haType = haType;
        }

        public String getHaUrl() {
            return haUrl;
        }

        public void setHaUrl(String haUrl) {
            this.haUrl = haUrl;
        }

        public String getHaAddTime() {
            return haAddTime;
        }

        public void setHaAddTime(String haAddTime) {
            this.haAddTime = haAddTime;
        }

        public String getHaRounding() {
            return haRounding;
        }

        public void setHaRounding(String haRounding) {
            this.haRounding = haRounding;
        }
    }
}
