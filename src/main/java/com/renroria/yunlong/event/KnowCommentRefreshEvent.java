/*
 * A data-free marker; its type alone triggers a comment list refresh.
 */
package com.renroria.yunlong.event;

/**
 * @description 刷新知识评论列表
 */
public class KnowCommentRefreshEvent {
    public KnowCommentRefreshEvent() {
    }
}
