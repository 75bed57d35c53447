// Stand-in for AMap search (com.amap.api:search): the keyword and city of an input-tips request.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean limit) {
    }
}
