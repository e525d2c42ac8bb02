/*
 * Holds one filtered result list as a plain data object: a status message, a total and a list of
 * rows. Most row fields are typed Object, so whatever value is stored is returned unchanged, and
 * callers must check its runtime type before casting or comparing. Getters and setters do no
 * checks, and the nested static types can be filled independently before being attached.
 */
package com.renroria.yunlong.bean;

import java.util.List;

/**
 * 描述：自建巡检 -- 筛选列表
 */

public class ScreenBean {


    private MessageBean message;
    /**
     * An int, so an unset total reads as 0; it is independent of the size of rows.
     */
    private int total;
    /**
     * Not created lazily: getRows returns null until setRows is called.
     */
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Status block like ScheduleBean.MessageBean, except that stack is an Object. Its value may be
     * of any type or null and must be checked before use as text.
     */
    public static class MessageBean {

        private int code;
        private String message;
        private Object stack;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getStack() {
            return stack;
        }

        public void setStack(Object stack) {
            this.stack = stack;
        }
    }

    /**
     * One filter row. contractFlag, contractId and contractName have fixed types, while every
     * other field is Object and carries whatever value it was given.
     */
    public static class RowsBean {

        /**
         * Typed Object, so completeTimes may hold any kind of value or null; callers must test it
         * with instanceof before casting.
         */
        private Object completeTimes;
        private String contractFlag;
        /**
         * contractId is the only primitive field, so it reads as 0 when never set, while every
         * other field reads as null.
         */
        private int contractId;
        private String contractName;
        private Object curStatus;
        /**
         * currentUserId, ownerCode and relationId are Object here, while the matching fields in
         * ScheduleBean.RowsBean are String. Values can't be copied across without a cast or
         * conversion.
         */
        private Object currentUserId;
        private Object detailId;
        private Object detailName;
        private Object hardName;
        private Object hardSerial;
        private Object hardwareId;
        private Object hardwareTypeName;
        private Object ownerCode;
        private Object relationId;
        private Object serverId;
        private Object serviceProviderCode;
        /**
         * type and typeStatus carry no fixed type, so equals against a String only matches if a
         * String was stored.
         */
        private Object type;
        private Object typeStatus;

        public Object getCompleteTimes() {
            return completeTimes;
        }

        public void setCompleteTimes(Object completeTimes) {
            this.completeTimes = completeTimes;
        }

        public String getContractFlag() {
            return contractFlag;
        }

        public void setContractFlag(String contractFlag) {
            this.contractFlag = contractFlag;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public Object getCurStatus() {
            return curStatus;
        }

        public void setCurStatus(Object curStatus) {
            this.curStatus = curStatus;
        }

        public Object getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(Object currentUserId) {
            this.currentUserId = currentUserId;
        }

        public Object getDetailId() {
            return detailId;
        }

        public void setDetailId(Object detailId) {
            this.detailId = detailId;
        }

        public Object getDetailName() {
            return detailName;
        }

        public void setDetailName(Object detailName) {
            this.detailName = detailName;
        }

        public Object getHardName() {
            return hardName;
        }

        public void setHardName(Object hardName) {
            this.hardName = hardName;
        }

        public Object getHardSerial() {
            return hardSerial;
        }

        public void setHardSerial(Object hardSerial) {
            this.hardSerial = hardSerial;
        }

        public Object getHardwareId() {
            return hardwareId;
        }

        public void setHardwareId(Object hardwareId) {
            this.hardwareId = hardwareId;
        }

        public Object getHardwareTypeName() {
            return hardwareTypeName;
        }

        public void setHardwareTypeName(Object hardwareTypeName) {
            this.hardwareTypeName = hardwareTypeName;
        }

        public Object getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(Object ownerCode) {
            this.ownerCode = ownerCode;
        }

        public Object getRelationId() {
            return relationId;
        }

        public void setRelationId(Object relationId) {
            this.relationId = relationId;
        }

        public Object getServerId() {
            return serverId;
        }

        public void setServerId(Object serverId) {
            this.serverId = serverId;
        }

        public Object getServiceProviderCode() {
            return serviceProviderCode;
        }

        public void setServiceProviderCode(Object serviceProviderCode) {
            this.serviceProviderCode = serviceProviderCode;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getTypeStatus() {
            return typeStatus;
        }

        public void setTypeStatus(Object typeStatus) {
            this.typeStatus = typeStatus;
        }
    }
}
