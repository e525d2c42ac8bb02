package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the places of an area.
 */
public class BelongPlaceBean {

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
         * checked defaults to false and can be changed through setChecked, so the selection is
         * kept on the row itself.
         */
        private boolean checked;
        private String locationName;
        /**
         * locationId is text. There is no setter for it or for locationName.
         */
        private String locationId;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getLocationId() {
            return locationId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
