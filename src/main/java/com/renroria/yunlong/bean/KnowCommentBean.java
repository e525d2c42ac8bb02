package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class KnowCommentBean {

    private MessageBean message;
    private List<KnowCommentBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<KnowCommentBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__696 id;
        private String recordUserName;
        private mk.M__700 avatar;
        private mk.M__701 recordContent;
        private String recordTime;
        private String udstate;
        private int upNum;
        private KnowCommentBean.RowsBean.RecodeBean recode;

        public mk.M__696 getId() {
            return id;
        }

        public String getRecordUserName() {
            return recordUserName;
        }

        public mk.M__700 getAvatar() {
            return avatar;
        }

        public mk.M__701 getRecordContent() {
            return recordContent;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getUdstate() {
            return udstate;
        }

        public int getUpNum() {
            return upNum;
        }

        public KnowCommentBean.RowsBean.RecodeBean getRecode() {
            return recode;
        }

        public void setUdstate(String udstate) {
            this.udstate = udstate;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public static class RecodeBean {

            private mk.M__706 recordUserName;
            private mk.M__707 isDelete;
            private mk.M__708 recordContent;
            private mk.M__709 deleteUserName;

            public mk.M__706 getRecordUserName() {
                return recordUserName;
            }

            public mk.M__707 getIsDelete() {
                return isDelete;
            }

            public mk.M__708 getRecordContent() {
                return recordContent;
            }

            public mk.M__709 getDeleteUserName() {
                return deleteUserName;
            }
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
