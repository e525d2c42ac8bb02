package com.renroria.yunlong.bean;

/**
 * A day of the week (or week of the month) to pick in a plan.
 */
public class WeekDay {

    private String weekCode;
    private String weekName;
    private boolean checked;

    /**
     * Arguments are name then code, the reverse of the field order. checked starts false.
     */
    public WeekDay(String weekName, String weekCode) {
        this.weekName = weekName;
        this.weekCode = weekCode;
    }

    public String getWeekCode() {
        return weekCode;
    }

    public String getWeekName() {
        return weekName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
