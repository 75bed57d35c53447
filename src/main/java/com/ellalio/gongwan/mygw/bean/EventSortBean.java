package com.ellalio.gongwan.mygw.bean;

/*
* 我是活动分类列表的bean, 和活动列表同样的字段
* */

public class EventSortBean extends EventsListBean {
}
