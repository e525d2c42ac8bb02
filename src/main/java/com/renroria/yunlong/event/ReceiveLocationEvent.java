/*
 * Wraps a Baidu location result in a public field for receivers to read.
 */
package com.renroria.yunlong.event;

import com.baidu.location.BDLocation;

/**
 * EventBus发布事件--接收定位
 */
public class ReceiveLocationEvent {

    public BDLocation location;

    public ReceiveLocationEvent(BDLocation location) {
        this.location = location;
    }
}
