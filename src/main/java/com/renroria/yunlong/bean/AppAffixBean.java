package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class AppAffixBean {

    private MessageBean message;
    private List<AppAffix> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<AppAffix> getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
