package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of scanning an object code.
 */
public class ScannerObjectBean {

    private ScannerAsset rows;
    /**
     * The annotation maps the reply key "message" to this field. Renaming the field is fine, but
     * the annotation must stay.
     */
    @SerializedName("message")
    private MessageBean mMessage;

    public ScannerAsset getRows() {
        return rows;
    }

    public MessageBean getmMessage() {
        return mMessage;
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
