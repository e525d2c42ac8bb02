package com.renroria.yunlong.bean;

import java.util.Collection;

/**
 * TODO
 */
public class CommonListObjBean {

    private MessageBean message;
    private Collection<?> rows;

    public MessageBean getMessage() {
        return message;
    }

    public Collection<?> getRows() {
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
