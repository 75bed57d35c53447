/*
 * Response holder for a merchant project query: a status string, a message and a list of project
 * records. Each record is a set of String fields with plain getters and setters, and nothing here
 * parses or checks any value.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

public class MCProjectBean {


    /**
     * value : 商户项目列表
     * state : 1
     * msg : 查询商户项目成功
     */

    private String state;
    private String msg;
    /**
     * crid : 1
     * rid : 1
     * rImg :
     * rTitle :
     * rLaunch : 发起2
     * rCapital : 1111
     */

    private List<ValueBean> value;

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
     * Returns the stored list itself, not a copy; it stays null until setValue is called, so
     * callers should check before iterating.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One project record; unlike the ad and ticket records it does not implement Serializable, so
     * Java serialization of it fails.
     */
    public static class ValueBean {
        private String crid;
        private String rid;
        private String rImg;
        private String rTitle;
        private String rLaunch;
        private String rCapital;

        public String getCrid() {
            return crid;
        }

        public void setCrid(String crid) {
            this.crid = crid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        /**
         * Getter names capitalise the letter after the prefix, so field rImg is read through
         * getRImg and written through setRImg.
         */
        public String getRImg() {
            return rImg;
        }

        public void setRImg(String rImg) {
            this.rImg = rImg;
        }

        public String getRTitle() {
            return rTitle;
        }

        public void setRTitle(String rTitle) {
            this.rTitle = rTitle;
        }

        public String getRLaunch() {
            return rLaunch;
        }

        public void setRLaunch(String rLaunch) {
            this.rLaunch = rLaunch;
        }

        public String getRCapital() {
            return rCapital;
        }

        public void setRCapital(String rCapital) {
            this.rCapital = rCapital;
        }
    }
}
