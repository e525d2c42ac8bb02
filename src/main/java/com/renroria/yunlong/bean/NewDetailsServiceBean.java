/*
 * Holds one result as plain data, in the same shape as NewDetailsRelatedBean: an int total, a
 * Message status record and a list of Rows. This Rows carries hardwareId, hardName and hardSerial
 * in place of the asset and server-time fields, and none of its fields has an initialiser, so
 * every String getter returns null until set. The outer class has getters only. Rows and Message
 * are inner classes bound to an enclosing instance. Values are stored exactly as given, with no
 * checks or conversions.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable here covers the inner instances too, and each of them carries a hidden reference to
 * this outer bean, so serializing a Rows also writes its enclosing object.
 */
public class NewDetailsServiceBean implements Serializable {

    /**
     * Never written through this class's methods; reads 0 until assigned some other way, and
     * nothing ties it to rows.size().
     */
    private int total;
    /**
     * Null until assigned; a caller reading getMessage().getCode() must check for null first.
     */
    private Message message;
    /**
     * Null until assigned; callers iterating it should check for null.
     */
    private List<Rows> rows;

    public int getTotal() {
        return total;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Returns the stored list, not a copy, so changes made through the result are shared with
     * later callers.
     */
    public List<Rows> getRows() {
        return rows;
    }

    /**
     * One entry of the result, created through an outer instance, for example outer.new Rows().
     * String fields default to null and ints to 0.
     */
    public class Rows implements Serializable {

        private String id;
        private String tableId;
        private String pnCode;
        private String serviceEndDate;
        private String serviceStartDate;
        private String ip;
        private String machineName;
        private String brandFirm;
        private String objectModel;
        private String name;
        private String namea;
        private String valuea;
        private String hardNote;
        private String type;
        private String typeStatus;
        /**
         * No empty-string default here, unlike typeName in NewDetailsRelatedBean.Rows, so
         * getTypeName returns null when unset; code moving between the two types must allow for
         * that.
         */
        private String typeName;
        private String currentUserId;
        private String importFlag;
        /**
         * hardwareId, hardName, hardCode and hardSerial are independent strings; nothing checks
         * that they describe the same item.
         */
        private String hardwareId;
        private String hardwareTypeId;
        private String hardwareTypeName;
        private String hardName;
        private String hardCode;
        private String hardSerial;
        private String contractName;
        private String roomName;
        private String serverName;
        private String contractFlag;
        private String serviceProviderCode;
        /**
         * beginNo, endNo, rows, page and rowNo are ints, so an unset value reads as 0, the same as
         * a stored 0.
         */
        private int beginNo;
        private int endNo;
        /**
         * This int shadows the outer list named rows. Inside Rows, rows and getRows() mean this
         * int, and the list is reached as NewDetailsServiceBean.this.rows.
         */
        private int rows;
        private int page;
        private String curStatus;
        private String detailName;
        private String executeTimes;
        private String completeTimes;
        private String cycle;
        private String relationId;

        /**
         * Stored as given, with no link enforced to hardwareId or relationId.
         */
        private String rightHardwareId;

        private int rowNo;

        public String getServiceEndDate() {
            return serviceEndDate;
        }

        public void setServiceEndDate(String serviceEndDate) {
            this.serviceEndDate = serviceEndDate;
        }

        public String getServiceStartDate() {
            return serviceStartDate;
        }

        public void setServiceStartDate(String serviceStartDate) {
            this.serviceStartDate = serviceStartDate;
        }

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

        public String getHardName() {
            return hardName;
        }

        public void setHardName(String hardName) {
            this.hardName = hardName;
        }

        public String getHardNote() {
            return hardNote;
        }

        public void setHardNote(String hardNote) {
            this.hardNote = hardNote;
        }

        public String getHardSerial() {
            return hardSerial;
        }

        public void setHardSerial(String hardSerial) {
            this.hardSerial = hardSerial;
        }

        public String getHardwareId() {
            return hardwareId;
        }

        public void setHardwareId(String hardwareId) {
            this.hardwareId = hardwareId;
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

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        /**
         * Returns the int field, not the outer list of the same name.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        /**
         * Returns null until set, since the field has no initialiser.
         */
        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public void setServiceProviderCode(String serviceProviderCode) {
            this.serviceProviderCode = serviceProviderCode;
        }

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
    }

    /**
     * Status record with an int code (0 when unset) and string message and stack (null when
     * unset). Inside it, message names the String field, not the outer Message field, and as an
     * inner class it needs an outer instance to be created.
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
         * A code of 0 looks the same as a code that was never set.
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
         * Stores the given string unchanged; null is accepted.
         */
        public void setStack(String stack) {
            this.stack = stack;
        }
    }

}
