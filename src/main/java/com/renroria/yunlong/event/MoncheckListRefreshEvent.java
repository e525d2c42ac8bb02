package com.renroria.yunlong.event;

/**
 * @description：盘库事件
 */
public class MoncheckListRefreshEvent {

    /**
     * Has no fields; only the type of the posted object carries meaning.
     */
    public MoncheckListRefreshEvent() {

    }
}
