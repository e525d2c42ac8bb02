package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SendSLABean {

    private MessageBean message;
    private List<SendSLABean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<SendSLABean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String tempId;
        private String levelName;
        private mk.M__463 tempCategoryId;
        private int completeDay;
        private int completeHour;

        public String getTempId() {
            return tempId;
        }

        public String getLevelName() {
            return levelName;
        }

        public mk.M__463 getTempCategoryId() {
            return tempCategoryId;
        }

        public int getCompleteDay() {
            return completeDay;
        }

        public int getCompleteHour() {
            return completeHour;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
