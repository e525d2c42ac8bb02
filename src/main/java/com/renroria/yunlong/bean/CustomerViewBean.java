package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the custom fields of an asset type.
 */
public class CustomerViewBean {

    private MessageBean message;
    /**
     * Rows reuse the CustomerAsset type, so its setters apply to these rows as well.
     */
    private List<CustomerAsset> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<CustomerAsset> getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;
        /**
         * Unlike most replies here, this message block also carries a text next to the code.
         */
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
