package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionPlanDetail {

    private mk.M__231 status;
    private mk.M__232 validFlag;
    private mk.M__233 planName;
    private mk.M__234 planCode;
    private mk.M__235 createUserName;
    private String objectType;
    private List<InspectionObject> objects;
    private mk.M__238 serverName;
    private mk.M__239 planUserName;
    private String planDateBegin;
    private String planDateEnd;
    private String planType;
    private String periodic;
    private mk.M__244 interval;
    private String weekRule;
    private List<DatesBean> dates;
    private List<TimesBean> times;
    private mk.M__248 isSeq;
    private mk.M__249 isGps;
    private mk.M__250 range;
    private mk.M__251 remark;
    private mk.M__668 serverId;
    private mk.M__669 planUserId;

    public mk.M__231 getStatus() {
        return status;
    }

    public mk.M__232 getValidFlag() {
        return validFlag;
    }

    public mk.M__233 getPlanName() {
        return planName;
    }

    public mk.M__234 getPlanCode() {
        return planCode;
    }

    public mk.M__235 getCreateUserName() {
        return createUserName;
    }

    public String getObjectType() {
        return objectType;
    }

    public List<InspectionObject> getObjects() {
        return objects;
    }

    public mk.M__238 getServerName() {
        return serverName;
    }

    public mk.M__239 getPlanUserName() {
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

    public mk.M__244 getInterval() {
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

    public mk.M__248 getIsSeq() {
        return isSeq;
    }

    public mk.M__249 getIsGps() {
        return isGps;
    }

    public mk.M__250 getRange() {
        return range;
    }

    public mk.M__251 getRemark() {
        return remark;
    }

    public mk.M__668 getServerId() {
        return serverId;
    }

    public mk.M__669 getPlanUserId() {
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
