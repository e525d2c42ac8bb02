/*
 * A data-free marker; its type alone tells the message page to refresh.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--消息页面 刷新
 */
public class MsgCompanyInviEvent {

    public MsgCompanyInviEvent() {

    }
}
