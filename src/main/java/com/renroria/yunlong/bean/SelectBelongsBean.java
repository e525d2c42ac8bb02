package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing projects (contracts) to pick from.
 */
public class SelectBelongsBean {

    private MessageBean message;
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        /**
         * All values are text. bindFlag and contractFlag are flags that must be compared with
         * equals.
         */
        private String contractName;
        private String contractId;
        private String ownerCode;
        private String serverName;
        private String bindFlag;
        private String contractFlag;

        public String getContractName() {
            return contractName;
        }

        public String getContractId() {
            return contractId;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public String getServerName() {
            return serverName;
        }

        public String getBindFlag() {
            return bindFlag;
        }

        public String getContractFlag() {
            return contractFlag;
        }
    }

    public static class MessageBean {

        /**
         * Absent code reads as 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
