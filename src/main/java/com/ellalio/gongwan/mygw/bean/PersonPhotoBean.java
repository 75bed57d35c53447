/*
 * Holds a state and num string and a list of ValueBean entries, which add nothing to
 * ImagesTextBean.ValueBean and keep its fields.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是TA的趣图列表的bean
* */

public class PersonPhotoBean {

    private String state;
    private String num;
    private List<ValueBean> value;

    public String getState() { return state; }
    public String getNum() { return num; }
    public List<ValueBean> getValue() { return value; }

    public static class ValueBean extends ImagesTextBean.ValueBean {
    }
}
