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

        private String requestId;
        private String questionId;
        private mk.M__290 content;
        private CharSequence departmentName;
        private mk.M__292 requestUserName;
        private CharSequence questionDate;

        public String getRequestId() {
            return requestId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public mk.M__290 getContent() {
            return content;
        }

        public CharSequence getDepartmentName() {
            return departmentName;
        }

        public mk.M__292 getRequestUserName() {
            return requestUserName;
        }

        public CharSequence getQuestionDate() {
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
