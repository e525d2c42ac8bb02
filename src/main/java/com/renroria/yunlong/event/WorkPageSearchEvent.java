/*
 * Carries a search keyword in a public field set by the constructor.
 */
package com.renroria.yunlong.event;

/**
 * @description: 发生搜索事件
 */
public class WorkPageSearchEvent {

    /**
     * 搜索关键词
     */
    public String search;

    public WorkPageSearchEvent(String search) {
        this.search = search;
    }
}
