/*
 * Reports whether saving an image succeeded; the false default is always replaced by the
 * constructor argument.
 */
package com.renroria.yunlong.event;

/**
 * EventBus发布事件--保存图片的结果
 */
public class SaveImg2GallaryEvent {

    /**
     * 保存结果 true：成功 false：失败
     */
    private boolean saveResult = false;

    public SaveImg2GallaryEvent(boolean saveResult) {
        this.saveResult = saveResult;
    }

    public boolean isSaveResult() {
        return saveResult;
    }
}
