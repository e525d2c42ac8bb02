package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class CustomerAssetBean {

    private MessageBean message;
    private List<CustomerAssetBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<CustomerAssetBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__672 extendValue;
        private mk.M__673 id;
        private boolean checked;

        public mk.M__672 getExtendValue() {
            return extendValue;
        }

        public mk.M__673 getId() {
            return id;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
