package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the SLA templates of a work order.
 */
public class SendSLABean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * The time limit is split into days and hours, kept as two separate ints. Each defaults to
         * 0 when absent.
         */
        private int completeDay;
        private int completeHour;
        /**
         * Kept as text like the other ids.
         */
        private String tempId;
        private String levelName;
        private String tempCategoryId;

        public int getCompleteDay() {
            return completeDay;
        }

        public int getCompleteHour() {
            return completeHour;
        }

        public String getTempId() {
            return tempId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getTempCategoryId() {
            return tempCategoryId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
