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

        private int completeDay;
        private int completeHour;
        private String tempId;
        private String levelName;
        private mk.M__514 tempCategoryId;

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

        public mk.M__514 getTempCategoryId() {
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
