package com.ellalio.gongwan.mygw.bean;

/*
* 我是官方活动列表的bean, 和活动列表同样的字段
* */

public class EventsOffcialListBean extends EventsListBean {
}
