/*
 * Pairs a begin text and an end text with an int type; toString joins the two as "begin-end", so
 * "09:00" and "11:30" give "09:00-11:30".
 */
package com.renroria.yunlong.bean;

import com.renroria.yunlong.utils.StringUtils;

public class UnitDay {

    private String patrolTimeBegin;
    private String patrolTimeEnd;

    /**
     * Set by the constructor and by setType; nothing here restricts its range.
     */
    private int type;

    public UnitDay(String begin, String end, int type) {
        this.patrolTimeBegin = begin;
        this.patrolTimeEnd = end;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPatrolTimeBegin() {
        return patrolTimeBegin;
    }

    public void setPatrolTimeBegin(String patrolTimeBegin) {
        this.patrolTimeBegin = patrolTimeBegin;
    }

    public String getPatrolTimeEnd() {
        return patrolTimeEnd;
    }

    public void setPatrolTimeEnd(String patrolTimeEnd) {
        this.patrolTimeEnd = patrolTimeEnd;
    }

    @Override
    public String toString() {
        // If either side is empty per StringUtils.isEmpty, the result is "" rather than a half
        // range such as "09:00-".
        if (!StringUtils.isEmpty(patrolTimeBegin) && !StringUtils.isEmpty(patrolTimeEnd)) {
            return patrolTimeBegin + "-" + patrolTimeEnd;
        } else {
            return "";
        }
    }
}
