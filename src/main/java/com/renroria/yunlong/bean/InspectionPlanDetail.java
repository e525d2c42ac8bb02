package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionPlanDetail {

    private CharSequence status;
    private mk.M__201 validFlag;
    private mk.M__202 planName;
    private mk.M__203 planCode;
    private mk.M__204 createUserName;
    private String objectType;
    private List<InspectionObject> objects;
    private mk.M__207 serverName;
    private mk.M__208 planUserName;
    private String planDateBegin;
    private String planDateEnd;
    private String planType;
    private String periodic;
    private mk.M__213 interval;
    private String weekRule;
    private List<DatesBean> dates;
    private List<TimesBean> times;
    private mk.M__217 isSeq;
    private mk.M__218 isGps;
    private mk.M__219 range;
    private mk.M__220 remark;
    private mk.M__785 serverId;
    private mk.M__786 planUserId;

    public CharSequence getStatus() {
        return status;
    }

    public mk.M__201 getValidFlag() {
        return validFlag;
    }

    public mk.M__202 getPlanName() {
        return planName;
    }

    public mk.M__203 getPlanCode() {
        return planCode;
    }

    public mk.M__204 getCreateUserName() {
        return createUserName;
    }

    public String getObjectType() {
        return objectType;
    }

    public List<InspectionObject> getObjects() {
        return objects;
    }

    public mk.M__207 getServerName() {
        return serverName;
    }

    public mk.M__208 getPlanUserName() {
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

    public mk.M__213 getInterval() {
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

    public mk.M__217 getIsSeq() {
        return isSeq;
    }

    public mk.M__218 getIsGps() {
        return isGps;
    }

    public mk.M__219 getRange() {
        return range;
    }

    public mk.M__220 getRemark() {
        return remark;
    }

    public mk.M__785 getServerId() {
        return serverId;
    }

    public mk.M__786 getPlanUserId() {
        return planUserId;
    }

    public static class DatesBean {

        private String patrolDate;

        public String getPatrolDate() {
            return patrolDate;
        }
    }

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
