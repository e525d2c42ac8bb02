package com.renroria.yunlong.bean;

import com.renroria.yunlong.bean.contacts.Contact;

import java.util.List;

/**
 * Reply listing the members of a group chat.
 */
public class GroupChatBean {

    private MessageBean message;
    /**
     * Members reuse the shared Contact type rather than a row class of their own.
     */
    private List<Contact> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Contact> getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
