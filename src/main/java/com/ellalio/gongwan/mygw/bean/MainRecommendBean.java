package com.ellalio.gongwan.mygw.bean;

/*
* 首页推荐的bean, 和RecommendBean同样的字段
* */

public class MainRecommendBean extends RecommendBean {
}
