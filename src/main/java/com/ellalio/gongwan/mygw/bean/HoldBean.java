package com.ellalio.gongwan.mygw.bean;

/*
* 我发起的活动的bean
* */

public class HoldBean extends HoldEventsBean {
}
