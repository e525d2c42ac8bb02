package com.renroria.yunlong.bean;

import java.util.Map;

/**
 * Reply holding an object's attributes as name/value pairs.
 */
public class NewDetailsAttributesBean {

    /**
     * Every value is a string. Getting an attribute name that is not present returns null.
     */
    private Map<String,String> rows;
    private MessageBean message;

    public Map<String,String> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        /**
         * Absent code reads as 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
