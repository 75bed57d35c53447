package com.ellalio.gongwan.mygw.bean;

/*
* 我是官方活动详情的bean, 和活动详情同样的字段
* */

public class EventOfficialDetailsBean extends EventDetailsBean {
}
