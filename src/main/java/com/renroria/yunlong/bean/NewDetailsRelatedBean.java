/*
 * Holds one result as plain data: a count in total, a status record in Message and a list of Rows
 * entries. There is no logic beyond getters and setters. The outer class has only getters, so its
 * three fields keep their defaults (0 and null) unless something writes them without going through
 * its methods. Rows and Message are inner (non-static) classes, so each instance is bound to an
 * enclosing NewDetailsRelatedBean and cannot be created without one. No value is checked or
 * converted: dates, times, counts and flags are all kept as the strings they were given.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole object graph. Each Rows or Message instance holds a hidden
 * reference to its enclosing bean, so Java serialization of one of them also writes that outer
 * object.
 */
public class NewDetailsRelatedBean implements Serializable {

    /**
     * Nothing here keeps this equal to rows.size(), so the count and the list length can differ.
     */
    private int total;
    /**
     * Null until assigned; getMessage hands it back unchanged.
     */
    private Message message;
    /**
     * Null until assigned, so a caller that iterates getRows() without a null check fails on an
     * unfilled bean.
     */
    private List<Rows> rows;

    /**
     * Reads 0 when total was never assigned, the same as a real count of zero.
     */
    public int getTotal() {
        return total;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes to it is seen by
     * every later caller.
     */
    public List<Rows> getRows() {
        return rows;
    }

    /**
     * One entry of the result. Being an inner class, it is created from an outer instance, for
     * example outer.new Rows(). String fields start as null and int fields as 0, except the three
     * with empty-string initialisers below.
     */
    public class Rows implements Serializable {

        private String id;
        private String tableId;
        private String serverStartTime;
        private String serverEndTime;
        private String pnCode;
        private String serviceEndDate;
        private String serviceStartDate;
        private String ip;
        private String machineName;
        private String brandFirm;
        private String objectModel;
        private String name;
        /**
         * namea and valuea are separate free strings; nothing here links or checks them as a pair.
         */
        private String namea;
        private String valuea;
        private String hardNote;
        private String type;
        private String typeStatus;
        private String currentUserId;
        private String importFlag;
        private String detailName;
        private String executeTimes;
        private String completeTimes;
        private String cycle;
        /**
         * assetCode and assetSerial start as empty strings, so their getters return a non-null
         * value until a setter explicitly stores null.
         */
        private String assetCode = "";
        private String assetSerial = "";
        private String relationId;
        private String rightHardwareId;
        private String contractFlag;
        private String contractName;
        private String hardwareTypeId;
        private String hardwareTypeName;
        private String roomName;
        private String serverName;
        private String hardCode;
        private String assetName;
        /**
         * beginNo, endNo, rows and page are ints, so an unset value reads as 0 and cannot be told
         * apart from a stored 0.
         */
        private int beginNo;
        private int endNo;
        /**
         * This int shadows the outer class's rows list. Inside Rows, both rows and getRows() mean
         * this int, so reaching the list needs NewDetailsRelatedBean.this.rows.
         */
        private int rows;
        private int page;
        private String assetId;
        /**
         * Starts as an empty string, like assetCode and assetSerial, so getTypeName returns
         * non-null until null is set.
         */
        private String typeName = "";
        private String curStatus;

        public int getBeginNo() {
            return beginNo;
        }

        public void setBeginNo(int beginNo) {
            this.beginNo = beginNo;
        }

        public String getBrandFirm() {
            return brandFirm;
        }

        public void setBrandFirm(String brandFirm) {
            this.brandFirm = brandFirm;
        }

        public String getCompleteTimes() {
            return completeTimes;
        }

        public void setCompleteTimes(String completeTimes) {
            this.completeTimes = completeTimes;
        }

        public String getContractFlag() {
            return contractFlag;
        }

        public void setContractFlag(String contractFlag) {
            this.contractFlag = contractFlag;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getCurStatus() {
            return curStatus;
        }

        public void setCurStatus(String curStatus) {
            this.curStatus = curStatus;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public int getEndNo() {
            return endNo;
        }

        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        public String getExecuteTimes() {
            return executeTimes;
        }

        public void setExecuteTimes(String executeTimes) {
            this.executeTimes = executeTimes;
        }

        public String getHardCode() {
            return hardCode;
        }

        public void setHardCode(String hardCode) {
            this.hardCode = hardCode;
        }

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public String getHardNote() {
            return hardNote;
        }

        public void setHardNote(String hardNote) {
            this.hardNote = hardNote;
        }

        public String getAssetSerial() {
            return assetSerial;
        }

        public void setAssetSerial(String assetSerial) {
            this.assetSerial = assetSerial;
        }

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getHardwareTypeId() {
            return hardwareTypeId;
        }

        public void setHardwareTypeId(String hardwareTypeId) {
            this.hardwareTypeId = hardwareTypeId;
        }

        public String getHardwareTypeName() {
            return hardwareTypeName;
        }

        public void setHardwareTypeName(String hardwareTypeName) {
            this.hardwareTypeName = hardwareTypeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImportFlag() {
            return importFlag;
        }

        public void setImportFlag(String importFlag) {
            this.importFlag = importFlag;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamea() {
            return namea;
        }

        public void setNamea(String namea) {
            this.namea = namea;
        }

        public String getObjectModel() {
            return objectModel;
        }

        public void setObjectModel(String objectModel) {
            this.objectModel = objectModel;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPnCode() {
            return pnCode;
        }

        public void setPnCode(String pnCode) {
            this.pnCode = pnCode;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getRightHardwareId() {
            return rightHardwareId;
        }

        public void setRightHardwareId(String rightHardwareId) {
            this.rightHardwareId = rightHardwareId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        /**
         * rowNo is declared after its accessors. Java resolves fields regardless of declaration
         * order inside a class, so these accessors behave as if it sat with the other fields.
         */
        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        private int rowNo;

        /**
         * Returns the int field, not the outer list; see the shadowing note on the field.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getServerEndTime() {
            return serverEndTime;
        }

        public void setServerEndTime(String serverEndTime) {
            this.serverEndTime = serverEndTime;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public void setServerStartTime(String serverStartTime) {
            this.serverStartTime = serverStartTime;
        }

        public String getServiceEndDate() {
            return serviceEndDate;
        }

        public void setServiceEndDate(String serviceEndDate) {
            this.serviceEndDate = serviceEndDate;
        }

        /**
         * serviceProviderCode is declared further down; as with rowNo, its position does not
         * change how these accessors work.
         */
        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public void setServiceProviderCode(String serviceProviderCode) {
            this.serviceProviderCode = serviceProviderCode;
        }

        public String getServiceStartDate() {
            return serviceStartDate;
        }

        public void setServiceStartDate(String serviceStartDate) {
            this.serviceStartDate = serviceStartDate;
        }

        private String serviceProviderCode;

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Storing null replaces the empty-string default, after which getTypeName returns null.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeStatus() {
            return typeStatus;
        }

        public void setTypeStatus(String typeStatus) {
            this.typeStatus = typeStatus;
        }

        public String getValuea() {
            return valuea;
        }

        public void setValuea(String valuea) {
            this.valuea = valuea;
        }

        public String getAssetCode() {
            return assetCode;
        }

        /**
         * Storing null replaces the empty-string default, so a caller that relied on a non-null
         * assetCode must not pass null here.
         */
        public void setAssetCode(String assetCode) {
            this.assetCode = assetCode;
        }

    }

    /**
     * Status record. code reads 0 when unset, and message and stack are strings that are null
     * until set. Inside this class, message names the String field, not the outer field of the
     * same name, and the class is inner, so it needs an outer instance to be created.
     */
    public class Message implements Serializable {

        private int code;
        private String message;
        private String stack;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns 0 when never set, the same value as a stored code of 0.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getStack() {
            return stack;
        }

        /**
         * Stores the given string as is; null is accepted and later returned by getStack.
         */
        public void setStack(String stack) {
            this.stack = stack;
        }
    }

}
