/*
 * A data-free marker; its type alone triggers a contacts refresh.
 */
package com.renroria.yunlong.event;

/**
 * 刷新通讯录
 */
public class ContactsRefreshEvent {
    public ContactsRefreshEvent() {
    }
}
