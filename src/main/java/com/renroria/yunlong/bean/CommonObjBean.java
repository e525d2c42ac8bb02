package com.renroria.yunlong.bean;

/**
 * Reply read only for its status; HttpPresenter checks every POST reply with it for code 1098 (session ended).
 */
public class CommonObjBean {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        /**
         * Only code is compared with 1098; message is extra text read with it.
         */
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
