/*
 * Describes one house record from a list response, with paging numbers, ownership and remark
 * fields held through plain accessors. Identity rests on houseCode, houseId and houseName: equals
 * compares exactly these three, hashCode hashes houseCode alone, and both ignore every other
 * field, so items work as hash keys and set members grouped by house.
 */
package com.renroria.yunlong.bean.consume;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Objects;

public class RepositoryItem implements Serializable {
    @Expose
    private Long beginNo;
    @Expose
    private String createTime;
    @Expose
    private String currentUserId;
    @Expose
    private String dataId;
    @Expose
    private String dataName;
    @Expose
    private String enableFlag;
    @Expose
    private Long endNo;
    @Expose
    private String houseCode;
    @Expose
    private String houseId;
    @Expose
    private String houseName;
    @Expose
    private String ownerCode;
    @Expose
    private String page;
    @Expose
    private String remark;
    @Expose
    private Long rowNo;

    /**
     * Sets only the three identity fields, so equality is settled here and every other field stays
     * null until its setter runs; Gson, finding no no-argument constructor, creates parsed
     * instances without calling this one.
     */
    public RepositoryItem(String houseCode, String houseId, String houseName) {
        this.houseCode = houseCode;
        this.houseId = houseId;
        this.houseName = houseName;
    }

    public Long getBeginNo() {
        return beginNo;
    }

    public void setBeginNo(Long beginNo) {
        this.beginNo = beginNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public Long getEndNo() {
        return endNo;
    }

    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    public String getHouseCode() {
        return houseCode;
    }

    /**
     * houseCode feeds hashCode, so changing it while the item sits in a HashSet or HashMap leaves
     * it in the wrong bucket and lookups miss it.
     */
    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * houseId takes part in equals but not hashCode, so changing it keeps the hash but can change
     * which items count as equal.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRowNo() {
        return rowNo;
    }

    public void setRowNo(Long rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * Uses only houseCode, so any two items that equals treats as equal hash the same. A null
     * houseCode hashes to 0.
     */
    @Override
    public int hashCode() {
        return houseCode == null ? 0 : houseCode.hashCode();
    }


    /**
     * For example, items (A, 1, East) and (A, 2, East) hash alike but are unequal, while two (A,
     * 1, East) items with different rowNo or remark are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false, and subclass instances pass
        // this check too.
        if (!(obj instanceof RepositoryItem))
            return false;

        RepositoryItem repositoryItem = (RepositoryItem) obj;

        if (this == repositoryItem) {
            return true;
        }

        // A null houseName, houseId or houseCode matches only a null field on the other item.
        if (Objects.equals(repositoryItem.houseName, houseName) && Objects.equals(repositoryItem.houseId, houseId) && Objects.equals(repositoryItem.houseCode, houseCode)) {
            return true;
        }else{
            return false;
        }
    }

}
