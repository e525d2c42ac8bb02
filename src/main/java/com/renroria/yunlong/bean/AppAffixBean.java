package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the attachments of an object.
 */
public class AppAffixBean {

    private MessageBean message;
    private List<AppAffix> rows;

    public MessageBean getMessage() {
        return message;
    }

    /**
     * This field is not initialised here, so it stays null unless the reply sets it.
     */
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
