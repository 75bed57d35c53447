package com.ellalio.gongwan.mygw.utils;

public class StringUtils {

    /**
     * The text itself, or "" for null.
     */
    public static String isNull(String s) {
        return s == null ? "" : s;
    }
}
