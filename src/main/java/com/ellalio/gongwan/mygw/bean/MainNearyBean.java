package com.ellalio.gongwan.mygw.bean;

/*
* 首页附近的bean, 和NearbyBean同样的字段
* */

public class MainNearyBean extends NearbyBean {
}
