package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class GroupChooseBean {

    private MessageBean message;
    private List<GroupChooseBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<GroupChooseBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__484 userGroupId;
        private String userGroupName;

        public mk.M__484 getUserGroupId() {
            return userGroupId;
        }

        public String getUserGroupName() {
            return userGroupName;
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
