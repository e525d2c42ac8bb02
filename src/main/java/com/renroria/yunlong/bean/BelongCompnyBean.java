package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class BelongCompnyBean {

    private List<BelongCompnyBean.RowsBean> rows;
    private MessageBean message;

    public List<BelongCompnyBean.RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private boolean checked;
        private String serverName;
        private mk.M__301 serverId;
        private mk.M__302 bindFlag;

        public boolean isChecked() {
            return checked;
        }

        public String getServerName() {
            return serverName;
        }

        public mk.M__301 getServerId() {
            return serverId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public mk.M__302 getBindFlag() {
            return bindFlag;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
