/*
 * Holds one result as plain data. It has a status MessageBean, a total count and a single
 * RowsBean, not a list. The nested classes are static, so they need no enclosing instance, and
 * unlike the two sibling beans none of these classes implements Serializable. Every class has
 * setters, so the whole graph can be built and filled by plain calls. Many fields are typed
 * Object, so their getters return whatever was stored and callers must test and cast. A RowsBean
 * also holds a list of PropertyListBean name/value entries.
 */
package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Does not implement Serializable, so writing it with Java object serialization throws
 * NotSerializableException.
 */
public class NewDetailsTypesBean {

    private MessageBean message;
    /**
     * A single RowsBean rather than a list, so getRows() returns one object, or null if never set.
     */
    private RowsBean rows;
    /**
     * Stored separately from rows, so nothing makes it match the content of rows or propertyList.
     */
    private int total;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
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

    /**
     * Stores any int, including negative values; no range is checked.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, created directly as new NewDetailsTypesBean.MessageBean() with no outer
     * instance.
     */
    public static class MessageBean {

        private int code;
        private String message;
        /**
         * Typed Object, unlike the String stack in the sibling beans, so getStack returns whatever
         * was stored and a caller needing text must check and cast it.
         */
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
     * Static nested class holding one record. Fields typed Object accept any value, and those
     * typed String or int accept only those types. Ints default to 0, and references to null until
     * set.
     */
    public static class RowsBean {

        /**
         * Object-typed fields hold whatever value is passed to their setter, with no type check;
         * reading one as text needs an instanceof test or a cast that can fail.
         */
        private Object tableId;
        private Object ip;
        private Object machineName;
        private Object type;
        /**
         * typeName, hardwareTypeParentName, parentTypeName, ownerCode, currentUserId, assetId and
         * assetName are the String-typed fields; they return null until set.
         */
        private String typeName;
        private Object hardwareTypeId;
        private String hardwareTypeParentName;
        private String parentTypeName;
        private String ownerCode;
        private Object name;
        private Object brandFirm;
        private Object objectModel;
        private Object importFlag;
        private String currentUserId;
        /**
         * Kept as an Object and never parsed here, so its form is whatever the setter received.
         */
        private Object createDate;
        private Object curStatus;
        private Object typeStatus;
        private Object sort;
        private Object sortKeyword;
        private Object pnCode;
        private Object roomName;
        private Object serverName;
        private Object serverStartTime;
        private Object serverEndTime;
        private Object rightHardwareId;
        private Object hardCode;
        private String assetId;
        private String assetName;
        /**
         * rowNo, beginNo, endNo, rows and page are ints defaulting to 0, so an unset value cannot
         * be told from a stored 0.
         */
        private int rowNo;
        private int beginNo;
        private int endNo;
        /**
         * Because RowsBean is static it has no enclosing instance, so this int causes no
         * shadowing. The outer rows field is the RowsBean itself, while this rows is only a
         * number.
         */
        private int rows;
        private int page;
        /**
         * Null until setPropertyList is called, so callers should check for null before iterating.
         */
        private List<PropertyListBean> propertyList;

        public Object getTableId() {
            return tableId;
        }

        public void setTableId(Object tableId) {
            this.tableId = tableId;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }

        public Object getMachineName() {
            return machineName;
        }

        public void setMachineName(Object machineName) {
            this.machineName = machineName;
        }

        /**
         * Returns an Object; callers must check its runtime type before casting.
         */
        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getHardwareTypeId() {
            return hardwareTypeId;
        }

        public void setHardwareTypeId(Object hardwareTypeId) {
            this.hardwareTypeId = hardwareTypeId;
        }

        public String getHardwareTypeParentName() {
            return hardwareTypeParentName;
        }

        public void setHardwareTypeParentName(String hardwareTypeParentName) {
            this.hardwareTypeParentName = hardwareTypeParentName;
        }

        public String getParentTypeName() {
            return parentTypeName;
        }

        public void setParentTypeName(String parentTypeName) {
            this.parentTypeName = parentTypeName;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getBrandFirm() {
            return brandFirm;
        }

        public void setBrandFirm(Object brandFirm) {
            this.brandFirm = brandFirm;
        }

        public Object getObjectModel() {
            return objectModel;
        }

        public void setObjectModel(Object objectModel) {
            this.objectModel = objectModel;
        }

        public Object getImportFlag() {
            return importFlag;
        }

        public void setImportFlag(Object importFlag) {
            this.importFlag = importFlag;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getCurStatus() {
            return curStatus;
        }

        public void setCurStatus(Object curStatus) {
            this.curStatus = curStatus;
        }

        public Object getTypeStatus() {
            return typeStatus;
        }

        public void setTypeStatus(Object typeStatus) {
            this.typeStatus = typeStatus;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getSortKeyword() {
            return sortKeyword;
        }

        public void setSortKeyword(Object sortKeyword) {
            this.sortKeyword = sortKeyword;
        }

        public Object getPnCode() {
            return pnCode;
        }

        public void setPnCode(Object pnCode) {
            this.pnCode = pnCode;
        }

        public Object getRoomName() {
            return roomName;
        }

        public void setRoomName(Object roomName) {
            this.roomName = roomName;
        }

        public Object getServerName() {
            return serverName;
        }

        public void setServerName(Object serverName) {
            this.serverName = serverName;
        }

        public Object getServerStartTime() {
            return serverStartTime;
        }

        public void setServerStartTime(Object serverStartTime) {
            this.serverStartTime = serverStartTime;
        }

        public Object getServerEndTime() {
            return serverEndTime;
        }

        public void setServerEndTime(Object serverEndTime) {
            this.serverEndTime = serverEndTime;
        }

        public Object getRightHardwareId() {
            return rightHardwareId;
        }

        public void setRightHardwareId(Object rightHardwareId) {
            this.rightHardwareId = rightHardwareId;
        }

        public Object getHardCode() {
            return hardCode;
        }

        public void setHardCode(Object hardCode) {
            this.hardCode = hardCode;
        }

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public int getBeginNo() {
            return beginNo;
        }

        public void setBeginNo(int beginNo) {
            this.beginNo = beginNo;
        }

        public int getEndNo() {
            return endNo;
        }

        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, so changes made through it are shared with the list the
         * caller passed to setPropertyList.
         */
        public List<PropertyListBean> getPropertyList() {
            return propertyList;
        }

        /**
         * Keeps the given list, not a copy; later changes by the caller to that list show through
         * getPropertyList, and null is accepted.
         */
        public void setPropertyList(List<PropertyListBean> propertyList) {
            this.propertyList = propertyList;
        }

        /**
         * Nested static inside RowsBean, so it is named
         * NewDetailsTypesBean.RowsBean.PropertyListBean and created without any outer instance.
         */
        public static class PropertyListBean {

            /**
             * namea and valuea are kept as two separate strings; nothing here checks that both are
             * set together.
             */
            private String namea;
            private String valuea;
            private Object type;
            private String hardwareId;
            /**
             * propertyId, password, userName, setType, changeValuea and maintainName are
             * Object-typed and stored and returned unchanged; callers must check the runtime type
             * before use.
             */
            private Object propertyId;
            private Object password;
            private Object userName;
            private Object setType;
            private Object changeValuea;
            private Object maintainName;
            /**
             * Also present on RowsBean; the two ownerCode fields are independent, and nothing
             * keeps them equal.
             */
            private String ownerCode;

            public String getNamea() {
                return namea;
            }

            public void setNamea(String namea) {
                this.namea = namea;
            }

            public String getValuea() {
                return valuea;
            }

            public void setValuea(String valuea) {
                this.valuea = valuea;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public String getHardwareId() {
                return hardwareId;
            }

            public void setHardwareId(String hardwareId) {
                this.hardwareId = hardwareId;
            }

            public Object getPropertyId() {
                return propertyId;
            }

            public void setPropertyId(Object propertyId) {
                this.propertyId = propertyId;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public Object getSetType() {
                return setType;
            }

            public void setSetType(Object setType) {
                this.setType = setType;
            }

            public Object getChangeValuea() {
                return changeValuea;
            }

            public void setChangeValuea(Object changeValuea) {
                this.changeValuea = changeValuea;
            }

            public Object getMaintainName() {
                return maintainName;
            }

            public void setMaintainName(Object maintainName) {
                this.maintainName = maintainName;
            }

            public String getOwnerCode() {
                return ownerCode;
            }

            public void setOwnerCode(String ownerCode) {
                this.ownerCode = ownerCode;
            }
        }
    }
}
