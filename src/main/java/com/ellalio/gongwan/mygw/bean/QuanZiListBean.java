/*
 * Read-only holder for a state string and a list of ValueBean entries, each with crId, crName and
 * crSmallImg; there is no msg field.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是圈子(活动类型)列表的bean
* */

public class QuanZiListBean {

    private String state;
    private List<ValueBean> value;

    public String getState() { return state; }
    public List<ValueBean> getValue() { return value; }

    public static class ValueBean {
        private String crSmallImg;
        private String crName;
        private String crId;

        public String getCrSmallImg() { return crSmallImg; }
        public String getCrName() { return crName; }
        public String getCrId() { return crId; }
    }
}
