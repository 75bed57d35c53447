package com.ellalio.gongwan.mygw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the server's timestamps (seconds, as text) and turns a picked date back into one.
 */
public class DateUtils {

    private static String format(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return "";
        }
    }

    //2017-08-01 14:30
    public static String time(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    //2017年08月01日 14:30
    public static String timedate(String seconds) {
        return format(seconds, "yyyy年MM月dd日 HH:mm");
    }

    //2017-08-01
    public static String timesTwo(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    //08-01 14:30
    public static String getTime1(String seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    /**
     * The date at the start of the text ("2017-08-01 ...") as a timestamp in seconds.
     */
    public static String dataOne(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000 + "";
        } catch (ParseException e) {
            return "";
        }
    }
}
