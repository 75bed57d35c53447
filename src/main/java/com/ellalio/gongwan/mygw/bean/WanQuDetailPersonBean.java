package com.ellalio.gongwan.mygw.bean;

/*
* 玩去详情(发现人)的bean, 就是WanQuDetailBean
* */

public class WanQuDetailPersonBean extends WanQuDetailBean {
}
