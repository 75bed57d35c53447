/*
 * Reply listing the people signed up for an event: state, a count in num, a message and the
 * sign-ups in arr. Each entry has PersonConcernsBean.ValueBean's fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是活动报名人列表的bean
* */

public class EventJoinerBean {

    private String state;
    /**
     * num is a string kept apart from arr, not computed from its size.
     */
    private String num;
    private List<ArrBean> arr;
    private String msg;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ArrBean> getArr() { return arr; }
    public String getMsg() { return msg; }

    public static class ArrBean extends PersonConcernsBean.ValueBean {
    }
}
