package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class BelongAreaBean {

    private List<BelongAreaBean.RowsBean> rows;
    private MessageBean message;

    public List<BelongAreaBean.RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private boolean checked;
        private String areaName;
        private mk.M__314 areaCode;

        public boolean isChecked() {
            return checked;
        }

        public String getAreaName() {
            return areaName;
        }

        public mk.M__314 getAreaCode() {
            return areaCode;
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
