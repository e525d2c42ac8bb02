package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the count of open items per work desk function.
 */
public class WorkNumberBean {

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
         * Primitive, so a row without dealtNum reads 0, the same as a real count of zero.
         */
        private int dealtNum;
        /**
         * A string, so match function codes with equals.
         */
        private String functionCode;

        public int getDealtNum() {
            return dealtNum;
        }

        public String getFunctionCode() {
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
