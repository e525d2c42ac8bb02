/*
 * A data-free marker; receivers refresh chat members on its type alone.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--刷新聊天成员
 */
public class ChatMemberRefreshEvent {

    public ChatMemberRefreshEvent() {

    }
}
