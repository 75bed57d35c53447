// Stands in for mcxtzhang IndexBar (com.mcxtzhang.indexlib), written from the app's callers: the base of a bean
// shown in an index bar list, with the text to index (getTarget) and its index tag.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    public abstract String getTarget();

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
