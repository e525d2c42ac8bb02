package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class CommonListObjBean {

    private MessageBean message;
    private List<mk.M__894> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<mk.M__894> getRows() {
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
