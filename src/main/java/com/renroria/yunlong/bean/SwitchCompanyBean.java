package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SwitchCompanyBean {

    private MessageBean message;
    private List<SwitchCompanyBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<SwitchCompanyBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__210 companyName;
        private mk.M__211 companyType;
        private mk.M__212 companyCode;

        public mk.M__210 getCompanyName() {
            return companyName;
        }

        public mk.M__211 getCompanyType() {
            return companyType;
        }

        public mk.M__212 getCompanyCode() {
            return companyCode;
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
