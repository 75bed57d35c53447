package com.ellalio.gongwan.mygw.bean;

/*
* 我是个人信息的bean, 和PHPBean同样的字段
* */

public class PersonInfoBean extends PHPBean {
}
