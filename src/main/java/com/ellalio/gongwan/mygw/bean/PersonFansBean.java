package com.ellalio.gongwan.mygw.bean;

/*
* 我是TA的粉丝列表的bean, 和关注列表同样的字段
* */

public class PersonFansBean extends PersonConcernsBean {
}
