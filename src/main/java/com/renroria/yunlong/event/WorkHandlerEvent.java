/*
 * Wraps one HandleWorkBean in a public field; the constructor stores the reference, so later
 * changes to the bean are visible to receivers.
 */
package com.renroria.yunlong.event;

import com.renroria.yunlong.bean.HandleWorkBean;

/**
 * EventBus发布事件--首页页面消息处理通知
 */
public class WorkHandlerEvent {

    public HandleWorkBean handleWorkBean;

    public WorkHandlerEvent(HandleWorkBean handleWorkBean) {
        this.handleWorkBean = handleWorkBean;
    }
}
