/*
 * Extends LoginBean with its own state string beside the inherited arr, date and msg.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是注册的bean, 返回的就是登录的用户, 注册成功看state
* */

public class RegisterBean extends LoginBean {

    private String state;

    public String getState() { return state; }
}
