/*
 * A data-free marker; its type alone signals that work was published.
 */
package com.renroria.yunlong.event;

/**
 * 类描述：发布工作事件
 */
public class SendWorkEvent {

    public SendWorkEvent() {

    }

}
