package com.ellalio.gongwan.mygw.view;

import java.util.List;

/**
 * Choices of the FilterView: the date tab and the type tab.
 */
public class FilterData {

    private List<String> dateData;
    private List<String> typeData;

    public List<String> getDateData() {
        return dateData;
    }

    public void setDateData(List<String> dateData) {
        this.dateData = dateData;
    }

    public List<String> getTypeData() {
        return typeData;
    }

    public void setTypeData(List<String> typeData) {
        this.typeData = typeData;
    }
}
