package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the choices of a custom asset field.
 */
public class CustomerAssetBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row is one choice of the field; only checked can change after the row is read.
     */
    public static class RowsBean {

        private String extendValue;
        private String id;
        /**
         * checked defaults to false and is changed through its setter, so the selection state
         * lives on the row itself.
         */
        private boolean checked;

        public String getExtendValue() {
            return extendValue;
        }

        public String getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
