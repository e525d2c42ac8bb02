/*
 * Carries the new chat name in a public field receivers read directly.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--刷新聊天名称
 */
public class ChatNameRefreshEvent {

    /**
     * 修改后的聊天名称
     */
    public String name;

    public ChatNameRefreshEvent(String name) {
        this.name = name;
    }
}
