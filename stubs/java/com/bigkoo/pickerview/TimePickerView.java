// Replaces Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): a dialog of number wheels for the date and
// time fields chosen by setType; 确定 hands the picked Date and the view passed to show() to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final boolean outSideCancelable;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private boolean isDialog;

        public Builder(Context context, String title, OnTimeSelectListener listener) {
            this(context, title, false, listener);
        }

        /** outSideCancelable: a tap outside the picker closes it. */
        public Builder(Context context, String title, boolean outSideCancelable, OnTimeSelectListener listener) {
            this.context = context;
            this.title = title;
            this.outSideCancelable = outSideCancelable;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** true: shown in the middle of the screen; false: along the bottom. */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private final Calendar mDate = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    /** The date the wheels open at (now unless set). */
    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        show(null, true);
    }

    public void show(View v) {
        show(v, true);
    }

    /**
     * withAnim is not read, so the dialog opens without the library's slide-in animation.
     */
    public void show(View v, boolean withAnim) {
        Context context = mBuilder.context;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!mBuilder.type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            int min = i == 0 ? 1900 : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        if (wheels[2] != null) {
            // Keep the day wheel within the chosen month.
            NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> wheels[2].setMaxValue(daysIn(wheels));
            if (wheels[0] != null) wheels[0].setOnValueChangedListener(fixDays);
            if (wheels[1] != null) wheels[1].setOnValueChangedListener(fixDays);
            wheels[2].setMaxValue(daysIn(wheels));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(mBuilder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = (Calendar) mDate.clone();
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (wheels[i] != null && i != 2) picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                    }
                    int day = wheels[2] != null ? wheels[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    mDate.setTimeInMillis(picked.getTimeInMillis());
                    if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(picked.getTime(), v);
                })
                .create();
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        if (!mBuilder.isDialog && dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private int daysIn(NumberPicker[] wheels) {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) c.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1] != null) c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
