package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the service providers an asset can belong to.
 */
public class BelongCompnyBean {

    private List<RowsBean> rows;
    private MessageBean message;

    public List<RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        /**
         * checked defaults to false and can be changed through setChecked, so the selection is
         * kept on the row itself.
         */
        private boolean checked;
        private String serverName;
        private String serverId;
        /**
         * bindFlag is text. CompanySelectBean.Rows has the same serverName, serverId and bindFlag,
         * plus companyCode and workOrderNumber.
         */
        private String bindFlag;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getServerName() {
            return serverName;
        }

        public String getServerId() {
            return serverId;
        }

        public String getBindFlag() {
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
