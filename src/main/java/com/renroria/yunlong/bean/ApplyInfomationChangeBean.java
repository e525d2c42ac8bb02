/*
 * Holds a reply with a status message, a single rows object and a total count, with fields named
 * exactly like the keys in the sample below, since no annotation renames them. RowsBean carries
 * the order header (applicant, order number, approval flag, status, expected end time) and a list
 * of AssetNameBean entries, each holding four string values. Every accessor only reads or writes
 * its field; nothing is checked or converted, and the getters return the stored objects without
 * copying them.
 */
package com.renroria.yunlong.bean;

import java.util.List;

public class ApplyInfomationChangeBean {


    /**
     * message : {"messageType":"success","messageText":"获取资产申请历史单(信息变更)成功"}
     * rows : {"applyUserName":"","orderNumber":"","assetName":[]}
     * total : 1
     */

    private Message message;
    /**
     * Unlike the other reply types here that hold a list of rows, rows is one object, so a reply
     * with an array under rows does not fit this field's type.
     */
    private RowsBean rows;
    /**
     * A primitive int, so it reads 0 rather than null when the key is absent.
     */
    private int total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {
        /**
         * applyUserName :
         * orderNumber :
         * assetName : []
         */

        private String applyUserName;
        private String orderNumber;
        private List<AssetNameBean> assetName;

        /**
         * isApproval, orderStatus and expectEndTime are plain strings that do not appear in the
         * sample above, so they stay null when the reply leaves them out.
         */
        private String isApproval;//是否审批

        private String orderStatus;//单子的状态

        private String expectEndTime;

        public String getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(String isApproval) {
            this.isApproval = isApproval;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getExpectEndTime() {
            return expectEndTime;
        }

        public void setExpectEndTime(String expectEndTime) {
            this.expectEndTime = expectEndTime;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the stored list itself. The sample shows it as an empty array, so callers should
         * expect zero entries as well as null.
         */
        public List<AssetNameBean> getAssetName() {
            return assetName;
        }

        public void setAssetName(List<AssetNameBean> assetName) {
            this.assetName = assetName;
        }
        /**
         * Each entry holds four strings that are stored and returned as given; no accessor relates
         * changeValue1 or changeValue2 to toChange.
         */
        public static class AssetNameBean{
            private String customName;
            private String changeValue1;
            private String toChange;
            private String changeValue2;

            public String getCustomName() {
                return customName;
            }

            public void setCustomName(String customName) {
                this.customName = customName;
            }

            public String getChangeValue1() {
                return changeValue1;
            }

            public void setChangeValue1(String changeValue1) {
                this.changeValue1 = changeValue1;
            }

            public String getToChange() {
                return toChange;
            }

            public void setToChange(String toChange) {
                this.toChange = toChange;
            }

            public String getChangeValue2() {
                return changeValue2;
            }

            public void setChangeValue2(String changeValue2) {
                this.changeValue2 = changeValue2;
            }
        }
    }
}
