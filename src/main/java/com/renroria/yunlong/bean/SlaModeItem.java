/*
 * Holds one child entry of an SlaParentItem, parsed by Gson from the keys named in each
 * annotation, and every accessor plainly reads or replaces one field. Implementing Serializable
 * lets an instance be written with Java serialization, which SlaParentItem itself does not allow.
 * Numeric fields are boxed Long, so any key missing from the JSON leaves null instead of zero.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlaModeItem implements Serializable {

    /**
     * The arrival, complete and response groups each pair a date kept as a raw String with numeric
     * parts; nothing here parses the string or keeps it consistent with the numbers.
     */
    @SerializedName("arrivalDate")
    private String arrivalDate;
    @SerializedName("arrivalDay")
    private Long arrivalDay;
    @SerializedName("arrivalHour")
    private Long arrivalHour;
    /**
     * Same split as the arrival pair: completeDate is a String, while completeDay and completeHour
     * are separate Longs that may each be null independently.
     */
    @SerializedName("completeDate")
    private String completeDate;
    @SerializedName("completeDay")
    private Long completeDay;
    @SerializedName("completeHour")
    private Long completeHour;
    /**
     * A single String, not a list; nothing in this class splits it into separate values.
     */
    @SerializedName("hardWareIds")
    private String hardWareIds;
    /**
     * Kept as a String rather than a boolean, so callers compare text values.
     */
    @SerializedName("isDefault")
    private String isDefault;
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("levelName")
    private String levelName;
    @SerializedName("levelNickName")
    private String levelNickName;
    @SerializedName("ownerCode")
    private String ownerCode;
    /**
     * Followed by responseHour and responseMinute rather than a day count, unlike the arrival and
     * complete groups.
     */
    @SerializedName("responseDate")
    private String responseDate;
    @SerializedName("responseHour")
    private Long responseHour;
    @SerializedName("responseMinute")
    private Long responseMinute;
    /**
     * The key "tempCategoryId" also appears on SlaParentItem; nothing in either class checks that
     * a child's value matches its parent's.
     */
    @SerializedName("tempCategoryId")
    private Long tempCategoryId;
    /**
     * Boxed Long like the other ids here except itemId, which is a String.
     */
    @SerializedName("tempId")
    private Long tempId;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public Long getArrivalDay() {
        return arrivalDay;
    }

    public void setArrivalDay(Long arrivalDay) {
        this.arrivalDay = arrivalDay;
    }

    public Long getArrivalHour() {
        return arrivalHour;
    }

    public void setArrivalHour(Long arrivalHour) {
        this.arrivalHour = arrivalHour;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public Long getCompleteDay() {
        return completeDay;
    }

    public void setCompleteDay(Long completeDay) {
        this.completeDay = completeDay;
    }

    public Long getCompleteHour() {
        return completeHour;
    }

    public void setCompleteHour(Long completeHour) {
        this.completeHour = completeHour;
    }

    public String getHardWareIds() {
        return hardWareIds;
    }

    public void setHardWareIds(String hardWareIds) {
        this.hardWareIds = hardWareIds;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelNickName() {
        return levelNickName;
    }

    public void setLevelNickName(String levelNickName) {
        this.levelNickName = levelNickName;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public Long getResponseHour() {
        return responseHour;
    }

    public void setResponseHour(Long responseHour) {
        this.responseHour = responseHour;
    }

    public Long getResponseMinute() {
        return responseMinute;
    }

    public void setResponseMinute(Long responseMinute) {
        this.responseMinute = responseMinute;
    }

    public Long getTempCategoryId() {
        return tempCategoryId;
    }

    public void setTempCategoryId(Long tempCategoryId) {
        this.tempCategoryId = tempCategoryId;
    }

    public Long getTempId() {
        return tempId;
    }

    public void setTempId(Long tempId) {
        this.tempId = tempId;
    }

}
