/*
 * Carries an isFinish flag; the no-argument constructor leaves it false.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--工作列表页面通知左右两边页面进行返回
 */
public class WorkPageRefreshEvent {

    public boolean isFinish;

    public WorkPageRefreshEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public WorkPageRefreshEvent() {
    }
}
