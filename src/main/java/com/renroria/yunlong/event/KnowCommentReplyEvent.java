/*
 * Carries the id of the comment being replied to and the replying user's name, both read-only
 * after construction.
 */
package com.renroria.yunlong.event;

/**
 * @description 回复评论
 */
public class KnowCommentReplyEvent {

    private String parentId ;
    private String userName ;

    public KnowCommentReplyEvent(String parentId, String userName) {
        this.parentId = parentId;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getParentId() {
        return parentId;
    }

}
