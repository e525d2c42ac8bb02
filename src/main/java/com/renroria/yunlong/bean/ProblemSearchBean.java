package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class ProblemSearchBean {

    private MessageBean message;
    private List<ProblemSearchBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<ProblemSearchBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private mk.M__321 requestId;
        private mk.M__322 questionId;
        private mk.M__333 content;
        private String departmentName;
        private mk.M__335 requestUserName;
        private String questionDate;

        public mk.M__321 getRequestId() {
            return requestId;
        }

        public mk.M__322 getQuestionId() {
            return questionId;
        }

        public mk.M__333 getContent() {
            return content;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public mk.M__335 getRequestUserName() {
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
