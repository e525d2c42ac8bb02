package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class WeekDay {

    private CharSequence weekName;
    private boolean checked;
    private String weekCode;

    public CharSequence getWeekName() {
        return weekName;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getWeekCode() {
        return weekCode;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
