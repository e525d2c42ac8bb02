package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class WeekDay {

    private String weekCode;
    private mk.M__667 weekName;
    private boolean checked;

    public String getWeekCode() {
        return weekCode;
    }

    public mk.M__667 getWeekName() {
        return weekName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
