package com.renroria.yunlong.bean;

import java.util.Map;

/**
 * TODO
 */
public class NewDetailsAttributesBean {

    private Map<String,String> rows;
    private MessageBean message;

    public Map<String,String> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
