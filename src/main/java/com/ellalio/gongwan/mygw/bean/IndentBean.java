package com.ellalio.gongwan.mygw.bean;

/*这是订单的bean*/

public class IndentBean {
}
