package com.renroria.yunlong.bean;

import java.util.List;

/**
 * The details of an inspection plan: schedule, objects and rules.
 */
public class InspectionPlanDetail {

    private String status;
    private String validFlag;
    private String planName;
    private String planCode;
    private String createUserName;
    private String objectType;
    /**
     * The getter returns this very list, or null when absent. Changes a caller makes to it show in
     * this object.
     */
    private List<InspectionObject> objects;
    private String serverName;
    private String planUserName;
    private String planDateBegin;
    private String planDateEnd;
    private String planType;
    /**
     * Schedule values such as periodic, interval and range stay raw Strings. Parse them where used
     * and expect null.
     */
    private String periodic;
    private String interval;
    private String weekRule;
    /**
     * dates and times are separate lists, and nothing here pairs a date with a time window.
     */
    private List<DatesBean> dates;
    private List<TimesBean> times;
    private String isSeq;
    private String isGps;
    private String range;
    private String remark;
    private String serverId;
    private String planUserId;

    public String getStatus() {
        return status;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getObjectType() {
        return objectType;
    }

    public List<InspectionObject> getObjects() {
        return objects;
    }

    public String getServerName() {
        return serverName;
    }

    public String getPlanUserName() {
        return planUserName;
    }

    public String getPlanDateBegin() {
        return planDateBegin;
    }

    public String getPlanDateEnd() {
        return planDateEnd;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPeriodic() {
        return periodic;
    }

    public String getInterval() {
        return interval;
    }

    public String getWeekRule() {
        return weekRule;
    }

    public List<DatesBean> getDates() {
        return dates;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public String getIsSeq() {
        return isSeq;
    }

    public String getIsGps() {
        return isGps;
    }

    public String getRange() {
        return range;
    }

    public String getRemark() {
        return remark;
    }

    public String getServerId() {
        return serverId;
    }

    public String getPlanUserId() {
        return planUserId;
    }

    /**
     * Static, so it can be created without an enclosing InspectionPlanDetail instance.
     */
    public static class DatesBean {

        private String patrolDate;

        public String getPatrolDate() {
            return patrolDate;
        }
    }

    /**
     * Begin and end are kept as text, and nothing here checks that begin comes before end.
     */
    public static class TimesBean {

        private String patrolTimeBegin;
        private String patrolTimeEnd;

        public String getPatrolTimeBegin() {
            return patrolTimeBegin;
        }

        public String getPatrolTimeEnd() {
            return patrolTimeEnd;
        }
    }
}
