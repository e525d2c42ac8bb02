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

        private mk.M__850 type;
        private mk.M__851 relationId;
        private mk.M__852 serverRequestId;
        private mk.M__853 outsourceFlag;
        private mk.M__854 requestId;
        private mk.M__857 title;
        private mk.M__858 companyName;
        private String sendUserName;
        private String createTime;
        private mk.M__861 state;

        public mk.M__850 getType() {
            return type;
        }

        public mk.M__851 getRelationId() {
            return relationId;
        }

        public mk.M__852 getServerRequestId() {
            return serverRequestId;
        }

        public mk.M__853 getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__854 getRequestId() {
            return requestId;
        }

        public mk.M__857 getTitle() {
            return title;
        }

        public mk.M__858 getCompanyName() {
            return companyName;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public mk.M__861 getState() {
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
