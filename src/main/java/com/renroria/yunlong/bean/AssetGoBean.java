package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class AssetGoBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__1079 timeSlot;
        private List<AssetGoBean.RowsBean.SparePartsListBean> sparePartsList;
        private int total;

        public mk.M__1079 getTimeSlot() {
            return timeSlot;
        }

        public List<AssetGoBean.RowsBean.SparePartsListBean> getSparePartsList() {
            return sparePartsList;
        }

        public int getTotal() {
            return total;
        }

        public static class SparePartsListBean {

            private String sparePartsCompanyName;
            private int sparePartsNum;

            public String getSparePartsCompanyName() {
                return sparePartsCompanyName;
            }

            public int getSparePartsNum() {
                return sparePartsNum;
            }
        }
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
