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

        private boolean contractName;
        private mk.M__536 contractId;
        private mk.M__537 ownerCode;
        private mk.M__538 serverName;
        private mk.M__539 bindFlag;
        private mk.M__542 contractFlag;

        public boolean getContractName() {
            return contractName;
        }

        public mk.M__536 getContractId() {
            return contractId;
        }

        public mk.M__537 getOwnerCode() {
            return ownerCode;
        }

        public mk.M__538 getServerName() {
            return serverName;
        }

        public mk.M__539 getBindFlag() {
            return bindFlag;
        }

        public mk.M__542 getContractFlag() {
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
