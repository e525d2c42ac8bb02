/*
 * A data-free marker; receiving it is the whole signal, nothing more.
 */
package com.renroria.yunlong.event;

/**
 * @description 关闭聊天页面
 */
public class ChatCloseEvent {

    public ChatCloseEvent() {

    }

}
