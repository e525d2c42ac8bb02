/*
 * Tells the work desk which area to refresh through one int tag, normally one of the consecutive
 * constants 10001 through 10012.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--首页刷新
 */
public class WorkDeskFreshEvent {

    /**
     * 刷新类型 10002：问题 10003：投诉 10004：备件 10005：知识 10006：邀请 10007：盘库
     * 10009：巡检计划
     * 10010：巡检错误
     */
    public static final int WORK = 10001;
    public static final int PROBLEM = 10002;
    public static final int COMPLAIN = 10003;
    public static final int SPARE = 10004;
    public static final int KNOWLEDGE = 10005;
    public static final int INVITE = 10006;
    public static final int INVENTORY = 10007;
    public static final int APPLY = 10008;
    public static final int INSPECTION_PLAN = 10009;
    public static final int INSPECTION_ERROR = 10010;
    public static final int CONS_APPLY = 10011;
    public static final int CONS_INVENTORY = 10012;

    private int refreshTag = 0;

    /**
     * Private, so outside code must supply a tag; an instance built here keeps tag 0, which
     * matches no constant.
     */
    private WorkDeskFreshEvent() {

    }

    public int getRefreshTag() {
        return refreshTag;
    }

    /**
     * Stores any int unchecked; for example, new WorkDeskFreshEvent(SPARE) makes getRefreshTag
     * return 10004.
     */
    public WorkDeskFreshEvent(int refreshTag) {
        this.refreshTag = refreshTag;
    }
}
