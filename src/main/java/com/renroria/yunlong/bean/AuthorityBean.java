/*
 * Models a reply listing data permission configurations: a message, an int total and a list of
 * RowsBean rows, with field names matching the keys in the sample. Each RowsBean combines values
 * from the server, such as comma-separated department and asset type id strings, with fields kept
 * only on the device, such as selection flags and unchecked id strings. The accessors only read
 * and write fields, so any splitting of the id lists or tracking of selections is done by callers.
 */
package com.renroria.yunlong.bean;

import java.util.List;

public class AuthorityBean {


    /**
     * message : {"messageType":"success","messageText":"查询关联用户列表成功"}
     * total : 1
     * rows : [{"id":102,"personName":"","personCount":"0","ownerCode":"100033","createTime":"2021-01-22 00:23:26","dataAuthName":"测试权限配置1","departmentIds":"2168","assetTypeIds":"1435,1439","type":"0","rowNo":1,"isValid":"0","beginNo":0,"endNo":20,"sort":"","sortKeyword":"","appKey":"YOUR_APP_KEY","appSectet":"YOUR_APP_SECRET"}]
     */

    private Message message;
    /**
     * A primitive int, so it is 0 when the key is missing, the same value a reply with no rows
     * would carry.
     */
    private int total;
    private List<RowsBean> rows;


    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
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

    public static class RowsBean {
        /**
         * id : 102
         * personName :
         * personCount : 0
         * ownerCode : 100033
         * createTime : 2021-01-22 00:23:26
         * dataAuthName : 测试权限配置1
         * departmentIds : 2168
         * assetTypeIds : 1435,1439
         * type : 0
         * rowNo : 1
         * isValid : 0
         * beginNo : 0
         * endNo : 20
         * sort :
         * sortKeyword :
         * appKey : YOUR_APP_KEY
         * appSectet : YOUR_APP_SECRET
         */

        //本地做一个标识，选中还是未选中状态
        private String isClickDepartment;

        //本地做一个标识，选中还是未选中状态
        private String isClickAssetType;

        //取消的id
        private String uncheckedDepartmentIds;

        //取消的id
        private String uncheckedAssetTypeIds;

        /**
         * id, rowNo, beginNo and endNo are primitive ints, so absent keys give 0. For beginNo that
         * matches the sample's own 0, so a zero alone cannot show that the key was sent.
         */
        private int id;
        private String personName;
        private String personCount;
        private String ownerCode;
        private String createTime;
        private String dataAuthName;
        /**
         * departmentIds and assetTypeIds are single strings. The sample joins two asset type ids
         * with a comma, so a caller must split on commas to get each id, and a value holding one
         * id has no comma.
         */
        private String departmentIds;
        private String assetTypeIds;
        /**
         * type, isValid and personCount hold digits as strings in the sample, so checks must
         * compare strings, for example "0".equals(isValid), not numbers.
         */
        private String type;
        private int rowNo;
        private String isValid;
        /**
         * In the sample beginNo is 0 and endNo is 20 with rowNo 1; nothing here checks that
         * beginNo is below endNo.
         */
        private int beginNo;
        private int endNo;
        private String sort;
        private String sortKeyword;
        private String appKey;
        private String appSectet;
        /**
         * ids is not part of the sample reply and gets no meaning from this class; it is stored
         * and returned unchanged.
         */
        private String ids;

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        /**
         * The click flags are strings, not booleans, so a flag that was never set is null, and
         * callers decide which string means selected.
         */
        public String getIsClickDepartment() {
            return isClickDepartment;
        }

        public void setIsClickDepartment(String isClickDepartment) {
            this.isClickDepartment = isClickDepartment;
        }

        public String getIsClickAssetType() {
            return isClickAssetType;
        }

        public void setIsClickAssetType(String isClickAssetType) {
            this.isClickAssetType = isClickAssetType;
        }

        public String getUncheckedDepartmentIds() {
            return uncheckedDepartmentIds;
        }

        public void setUncheckedDepartmentIds(String uncheckedDepartmentIds) {
            this.uncheckedDepartmentIds = uncheckedDepartmentIds;
        }

        /**
         * The unchecked id strings change only through these setters; nothing here merges them
         * back into departmentIds or assetTypeIds.
         */
        public String getUncheckedAssetTypeIds() {
            return uncheckedAssetTypeIds;
        }

        public void setUncheckedAssetTypeIds(String uncheckedAssetTypeIds) {
            this.uncheckedAssetTypeIds = uncheckedAssetTypeIds;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonCount() {
            return personCount;
        }

        public void setPersonCount(String personCount) {
            this.personCount = personCount;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDataAuthName() {
            return dataAuthName;
        }

        public void setDataAuthName(String dataAuthName) {
            this.dataAuthName = dataAuthName;
        }

        public String getDepartmentIds() {
            return departmentIds;
        }

        public void setDepartmentIds(String departmentIds) {
            this.departmentIds = departmentIds;
        }

        public String getAssetTypeIds() {
            return assetTypeIds;
        }

        public void setAssetTypeIds(String assetTypeIds) {
            this.assetTypeIds = assetTypeIds;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSortKeyword() {
            return sortKeyword;
        }

        public void setSortKeyword(String sortKeyword) {
            this.sortKeyword = sortKeyword;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        /**
         * appKey and appSectet are kept as received. The field name matches the sample's key
         * spelling, so renaming the field would stop it from mapping.
         */
        public String getAppSectet() {
            return appSectet;
        }

        public void setAppSectet(String appSectet) {
            this.appSectet = appSectet;
        }
    }
}
