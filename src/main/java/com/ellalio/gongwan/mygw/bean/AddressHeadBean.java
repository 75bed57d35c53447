/*
 * Header entry for an indexed list, holding a list of city names, a hover tag and an index-bar
 * tag; the setters return this so calls can be chained.
 */
package com.ellalio.gongwan.mygw.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class AddressHeadBean extends BaseIndexPinyinBean {

    private List<String> cityList;//城市列表
    private String suspensionTag;//悬停Tag

    @Override
    public String getTarget() {
        // Returns null, so this entry gives the base class no target string.
        return null;
    }


    public List<String> getCityList() {
        return cityList;
    }

    public AddressHeadBean setCityList(List<String> cityList) {
        this.cityList = cityList;
        return this;
    }


    public AddressHeadBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }


    public AddressHeadBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        // The index-bar tag is kept by the base class, not in a field of this class.
        setBaseIndexTag(indexBarTag);
    }

}
