package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing function groups to pick from.
 */
public class GroupChooseBean {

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
         * Each row holds only an id and a name, and both are null if missing.
         */
        private String userGroupId;
        private String userGroupName;

        public String getUserGroupId() {
            return userGroupId;
        }

        public String getUserGroupName() {
            return userGroupName;
        }
    }

    public static class MessageBean {

        private int code;
        /**
         * The message block carries a text besides the code; it is null when the reply sends none.
         */
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
