package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class KnowRelatedBean {

    private MessageBean message;
    private List<KnowRelatedBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<KnowRelatedBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__773 type;
        private mk.M__774 relationId;
        private String serverRequestId;
        private String outsourceFlag;
        private String requestId;
        private CharSequence title;
        private CharSequence companyName;
        private CharSequence sendUserName;
        private String createTime;
        private mk.M__784 state;

        public mk.M__773 getType() {
            return type;
        }

        public mk.M__774 getRelationId() {
            return relationId;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getRequestId() {
            return requestId;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getCompanyName() {
            return companyName;
        }

        public CharSequence getSendUserName() {
            return sendUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public mk.M__784 getState() {
            return state;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
