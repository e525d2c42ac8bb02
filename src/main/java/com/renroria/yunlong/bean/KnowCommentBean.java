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

        private mk.M__620 id;
        private String recordUserName;
        private mk.M__624 avatar;
        private CharSequence recordContent;
        private String recordTime;
        private String udstate;
        private int upNum;
        private KnowCommentBean.RowsBean.RecodeBean recode;

        public mk.M__620 getId() {
            return id;
        }

        public String getRecordUserName() {
            return recordUserName;
        }

        public mk.M__624 getAvatar() {
            return avatar;
        }

        public CharSequence getRecordContent() {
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

            private mk.M__630 recordUserName;
            private mk.M__631 isDelete;
            private mk.M__632 recordContent;
            private mk.M__633 deleteUserName;

            public mk.M__630 getRecordUserName() {
                return recordUserName;
            }

            public mk.M__631 getIsDelete() {
                return isDelete;
            }

            public mk.M__632 getRecordContent() {
                return recordContent;
            }

            public mk.M__633 getDeleteUserName() {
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
