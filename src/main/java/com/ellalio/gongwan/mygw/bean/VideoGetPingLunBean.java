/*
 * Inherits ImagesCommentBean's fields and adds only an int state.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是逗拍评论列表的bean, 和趣图评论同样的字段
* */

public class VideoGetPingLunBean extends ImagesCommentBean {

    private int state;

    public int getState() { return state; }
}
