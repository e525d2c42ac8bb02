package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SelectBelongsBean {

    private MessageBean message;
    private List<SelectBelongsBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<SelectBelongsBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private mk.M__586 contractName;
        private mk.M__587 contractId;
        private mk.M__588 ownerCode;
        private mk.M__589 serverName;
        private mk.M__590 bindFlag;
        private mk.M__593 contractFlag;

        public mk.M__586 getContractName() {
            return contractName;
        }

        public mk.M__587 getContractId() {
            return contractId;
        }

        public mk.M__588 getOwnerCode() {
            return ownerCode;
        }

        public mk.M__589 getServerName() {
            return serverName;
        }

        public mk.M__590 getBindFlag() {
            return bindFlag;
        }

        public mk.M__593 getContractFlag() {
            return contractFlag;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
