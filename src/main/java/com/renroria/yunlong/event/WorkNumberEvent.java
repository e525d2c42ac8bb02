/*
 * Carries a total work count as a public int field.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--工作数量通知
 */
public class WorkNumberEvent {

    public int total;

    public WorkNumberEvent(int total) {
        this.total = total;
    }
}
