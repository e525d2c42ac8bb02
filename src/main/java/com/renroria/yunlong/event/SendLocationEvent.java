/*
 * A data-free marker; receivers act on its class alone, nothing else.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--发送位置
 */
public class SendLocationEvent {

    public SendLocationEvent() {

    }
}
