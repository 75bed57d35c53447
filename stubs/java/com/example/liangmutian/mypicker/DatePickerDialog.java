// Stands in for liangmutian MyPicker (com.example.liangmutian.mypicker), written from the app's callers: a dialog at
// the bottom with year, month and day wheels up to the max date; "确定" reports [year, month, day].
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public DatePickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /** The select indexes count from 0: year 1990 is index 1989, January is 0, the 1st is 0. */
        private int selectYear, selectMonth, selectDay;
        private int maxYear = DateUtil.getYear(), maxMonth = 12, maxDay = 31;
        private NumberPicker year, month, day;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int index) {
            selectYear = index;
            return this;
        }

        public Builder setSelectMonth(int index) {
            selectMonth = index;
            return this;
        }

        public Builder setSelectDay(int index) {
            selectDay = index;
            return this;
        }

        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
        }

        public void setMaxDay(int maxDay) {
            this.maxDay = maxDay;
        }

        private NumberPicker picker(int min, int value) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(min);
            picker.setMaxValue(9999);
            picker.setValue(value);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    limit();
                }
            });
            return picker;
        }

        /** Keeps month and day within the month and not after the max date. */
        private void limit() {
            year.setMaxValue(maxYear);
            month.setMaxValue(year.getValue() == maxYear ? maxMonth : 12);
            Calendar calendar = Calendar.getInstance();
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            day.setMaxValue(year.getValue() == maxYear && month.getValue() == maxMonth ? Math.min(maxDay, days) : days);
        }

        public DatePickerDialog create() {
            DatePickerDialog dialog = new DatePickerDialog(context);
            year = picker(1900, selectYear + 1);
            month = picker(1, selectMonth + 1);
            day = picker(1, selectDay + 1);
            limit();
            DataPickerDialog.setContent(dialog, "取消", new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onDateSelected(new int[]{year.getValue(), month.getValue(), day.getValue()});
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onCancel();
                }
            }, year, month, day);
            return dialog;
        }
    }
}
