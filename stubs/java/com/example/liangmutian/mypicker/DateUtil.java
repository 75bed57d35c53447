// Stands in for liangmutian MyPicker (com.example.liangmutian.mypicker), written from the app's callers.
package com.example.liangmutian.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /** "yyyy-MM-dd" to [year, month, day]. */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("-")) list.add(Integer.parseInt(part.trim()));
        return list;
    }

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
