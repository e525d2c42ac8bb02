package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply of a problem search.
 */
public class ProblemSearchBean {

    private MessageBean message;
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        /**
         * Two separate ids are kept; use the one the caller needs and do not swap them.
         */
        private String requestId;
        private String questionId;
        private String content;
        private String departmentName;
        private String requestUserName;
        /**
         * The date stays as text, in whatever form the reply sends.
         */
        private String questionDate;

        public String getRequestId() {
            return requestId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getContent() {
            return content;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getRequestUserName() {
            return requestUserName;
        }

        public String getQuestionDate() {
            return questionDate;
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
