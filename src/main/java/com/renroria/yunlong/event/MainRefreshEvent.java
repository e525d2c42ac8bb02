/*
 * A data-free marker; its type alone asks the home page to refresh.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--主页冲掉
 */
public class MainRefreshEvent {

    public MainRefreshEvent() {

    }
}
