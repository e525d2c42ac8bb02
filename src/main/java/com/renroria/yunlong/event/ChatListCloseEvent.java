/*
 * A data-free marker with no fields; only its class matters.
 */
package com.renroria.yunlong.event;

/**
 * @description 群聊天页面冲掉
 */
public class ChatListCloseEvent {

    public ChatListCloseEvent() {

    }

}
