package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the companies the user can switch to.
 */
public class SwitchCompanyBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String companyName;
        /**
         * Held as a string, so compare company types with equals, not ==.
         */
        private String companyType;
        private String companyCode;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getCompanyCode() {
            return companyCode;
        }
    }

    public static class MessageBean {

        /**
         * Primitive, so a missing code reads 0.
         */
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
