package com.renroria.yunlong.view;

/**
 * Told by RecordLongClickGesture when a long press begins, to start recording.
 */
public interface OnLongPressListener {

    /**
     * PressImageButton implements this and reports the matching release through actionUp.
     */
    void startRecord();
}
