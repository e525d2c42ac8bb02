package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply of the spare part flow chart: totals per provider in a time slot.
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

        /**
         * A reply holds one RowsBean, so one chart covers a single timeSlot.
         */
        private String timeSlot;
        private List<SparePartsListBean> sparePartsList;
        /**
         * total is kept separately from the per-provider counts. Nothing here checks that it
         * equals their sum.
         */
        private int total;

        public String getTimeSlot() {
            return timeSlot;
        }

        public List<SparePartsListBean> getSparePartsList() {
            return sparePartsList;
        }

        public int getTotal() {
            return total;
        }

        public static class SparePartsListBean {

            private String sparePartsCompanyName;
            /**
             * The counts are ints, so a missing count reads as 0 rather than null.
             */
            private int sparePartsNum;

            public String getSparePartsCompanyName() {
                return sparePartsCompanyName;
            }

            public int getSparePartsNum() {
                return sparePartsNum;
            }
        }
    }

    /**
     * This MessageBean carries message text as well as the code.
     */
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
