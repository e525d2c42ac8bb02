package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkNumberBean {

    private MessageBean message;
    private List<WorkNumberBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<WorkNumberBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__727 dealtNum;
        private mk.M__728 functionCode;

        public mk.M__727 getDealtNum() {
            return dealtNum;
        }

        public mk.M__728 getFunctionCode() {
            return functionCode;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
