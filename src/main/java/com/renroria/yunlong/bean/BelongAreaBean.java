package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the areas an asset can belong to.
 */
public class BelongAreaBean {

    private List<RowsBean> rows;
    private MessageBean message;

    public List<RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        /**
         * checked defaults to false and is the only field with a setter. This lets the selection
         * be kept on the row itself.
         */
        private boolean checked;
        private String areaName;
        /**
         * areaCode identifies the area, and areaName is the text shown for it.
         */
        private String areaCode;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
