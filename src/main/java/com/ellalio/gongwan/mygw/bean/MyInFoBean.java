/*
 * Wraps a single ValueBean, not a list, whose only field is the hobby string.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是个人资料(兴趣)的bean
* */

public class MyInFoBean {

    private ValueBean value;

    public ValueBean getValue() { return value; }

    public static class ValueBean {
        private String hobby;

        public String getHobby() { return hobby; }
    }
}
