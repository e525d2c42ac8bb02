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

        private Integer dealtNum;
        private mk.M__652 functionCode;

        public Integer getDealtNum() {
            return dealtNum;
        }

        public mk.M__652 getFunctionCode() {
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
