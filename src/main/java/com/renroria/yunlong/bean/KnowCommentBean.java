package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the comments on a knowledge item.
 */
public class KnowCommentBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String recordUserName;
        private String avatar;
        private String recordContent;
        private String recordTime;
        private String udstate;
        /**
         * An int, so a missing count reads as 0.
         */
        private int upNum;
        private RecodeBean recode;

        public String getId() {
            return id;
        }

        public String getRecordUserName() {
            return recordUserName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRecordContent() {
            return recordContent;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getUdstate() {
            return udstate;
        }

        /**
         * Setters change this row in place, so any list holding the row sees the new udstate or
         * upNum.
         */
        public void setUdstate(String udstate) {
            this.udstate = udstate;
        }

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public RecodeBean getRecode() {
            return recode;
        }

        /**
         * Nested inside each comment row and may be null. isDelete stays a String, so compare it
         * as text.
         */
        public static class RecodeBean {

            private String recordUserName;
            private String isDelete;
            private String recordContent;
            private String deleteUserName;

            public String getRecordUserName() {
                return recordUserName;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public String getRecordContent() {
                return recordContent;
            }

            public String getDeleteUserName() {
                return deleteUserName;
            }
        }
    }

    /**
     * Stays 0 when the reply has no code.
     */
    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
