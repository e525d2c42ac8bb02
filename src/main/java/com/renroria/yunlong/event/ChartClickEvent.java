/*
 * A data-free marker; receivers react only to the event's type.
 */
package com.renroria.yunlong.event;

/**
 * 点击Fragment中echart的 item时的事件
 */
public class ChartClickEvent {
    public ChartClickEvent() {
    }
}
