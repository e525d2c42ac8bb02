package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class BelongPlaceBean {

    private List<BelongPlaceBean.RowsBean> rows;
    private MessageBean message;

    public List<BelongPlaceBean.RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private boolean checked;
        private String locationName;
        private mk.M__360 locationId;

        public boolean isChecked() {
            return checked;
        }

        public String getLocationName() {
            return locationName;
        }

        public mk.M__360 getLocationId() {
            return locationId;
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
