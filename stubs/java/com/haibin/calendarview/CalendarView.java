// Replaces CalendarView (com.haibin.calendarview.CalendarView): a month grid of day cells; tapping a day selects it
// (onCalendarSelect(day, true)), paging months selects the same day there (isClick false); scheme days are marked.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        /** A day outside the selectable range was tapped (every day is in range here). */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final java.util.Calendar mMonth = java.util.Calendar.getInstance();
    private final Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonth.set(java.util.Calendar.DAY_OF_MONTH, 1);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        update();
    }

    /** Also tells the new listener the day selected now. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
        if (listener != null) listener.onCalendarSelect(mSelected, false);
    }

    /** The marked days, keyed by Calendar.toString() of the day. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<>() : schemes;
        update();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        mMonth.add(java.util.Calendar.MONTH, delta);
        int days = mMonth.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        select(day(mMonth.get(java.util.Calendar.YEAR), mMonth.get(java.util.Calendar.MONTH) + 1,
                Math.min(mSelected.getDay(), days)), false);
    }

    private void select(Calendar day, boolean isClick) {
        mSelected.setYear(day.getYear());
        mSelected.setMonth(day.getMonth());
        mSelected.setDay(day.getDay());
        update();
        if (mListener != null) mListener.onCalendarSelect(day(day.getYear(), day.getMonth(), day.getDay()), isClick);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    /** Redraws the shown month with the current marks and selection. */
    public void update() {
        removeAllViews();
        LinearLayout header = row();
        for (String w : WEEK) header.addView(cell(w));
        int year = mMonth.get(java.util.Calendar.YEAR), month = mMonth.get(java.util.Calendar.MONTH) + 1;
        int offset = mMonth.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = mMonth.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < 42 && (i < offset + days || i % 7 != 0); i++) {
            if (i % 7 == 0) week = row();
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                week.addView(cell(""));
                continue;
            }
            Calendar c = day(year, month, d);
            TextView cell = cell(String.valueOf(d));
            Calendar scheme = mSchemes.get(c.toString());
            if (scheme != null) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(scheme.getSchemeColor());
                cell.setBackground(mark);
                cell.setTextColor(Color.WHITE);
                if (scheme.getScheme() != null && !scheme.getScheme().isEmpty()) cell.setText(d + "\n" + scheme.getScheme());
            }
            if (c.toString().equals(mSelected.toString())) cell.setTypeface(Typeface.DEFAULT_BOLD);
            cell.setOnClickListener(v -> select(c, true));
            week.addView(cell);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
