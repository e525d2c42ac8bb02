/*
 * A data-free marker; its type alone tells receivers to refresh.
 */
package com.renroria.yunlong.event;

/**
 * @description 刷新好友列表
 */
public class ChatDeleteEvent {
    public ChatDeleteEvent() {

    }
}
