// Stands in for com.bigkoo:pickerview 3.x (TimePickerView): picks a date, then a time (24 h), with the
// platform's DatePickerDialog and TimePickerDialog, and reports both as one Date.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Context mContext;
    private final OnTimeSelectListener mListener;

    private TimePickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        c.set(year, month, day, hour, minute, 0);
                        c.set(Calendar.MILLISECOND, 0);
                        // The view passed here is the dialog's TimePicker, unlike the library,
                        // which passes the view given to show(View), or null after plain show().
                        mListener.onTimeSelect(c.getTime(), view);
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
