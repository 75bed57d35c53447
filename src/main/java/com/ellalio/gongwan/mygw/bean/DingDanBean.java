package com.ellalio.gongwan.mygw.bean;

/*
* 订单的bean就是IndentBean
* */

public class DingDanBean extends IndentBean {
}
