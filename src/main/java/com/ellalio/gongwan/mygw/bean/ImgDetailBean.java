/*
 * Reply for one picture post's details: state plus value entries that reuse every field of
 * ImagesTextBean.ValueBean, Serializable included.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是趣图详情的bean
* */

public class ImgDetailBean {

    private List<ValueBean> value;
    private String state;

    public List<ValueBean> getValue() { return value; }
    public String getState() { return state; }

    public static class ValueBean extends ImagesTextBean.ValueBean {
    }
}
