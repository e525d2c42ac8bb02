/*
 * A data-free marker; its type alone signals recording playback.
 */
package com.renroria.yunlong.event;

/**
 * @description：录音播放事件
 */
public class RecordPlayEvent {
    public RecordPlayEvent() {
    }
}
