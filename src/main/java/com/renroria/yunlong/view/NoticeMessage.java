package com.renroria.yunlong.view;

import io.rong.imlib.model.MessageContent;

/**
 * 自定义的IM通知消息（注册给 RongIM）：一段通知文字；extra 与其他消息一样放群名或 "phone_1"/"phone_2"。
 */
public class NoticeMessage extends MessageContent {

    private final String content;

    /**
     * Only created through obtain. The content cannot change afterwards.
     */
    private NoticeMessage(String content) {
        this.content = content;
    }

    public static NoticeMessage obtain(String content) {
        return new NoticeMessage(content);
    }

    public String getContent() {
        return content;
    }
}
