/*
 * Holds the address shown to the user: a String status and one data record with a name and a
 * region.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是收货地址展示的bean(User/address_show), 外层是status和data
* */

public class addressShowBean {

    /**
     * A String, while VideoBean's status is an int.
     */
    private String status;
    private DataBean data;

    public String getStatus() { return status; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String uaName;
        private String uaRegion;

        public String getUaName() { return uaName; }
        public String getUaRegion() { return uaRegion; }
    }
}
