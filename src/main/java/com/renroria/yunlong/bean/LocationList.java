/*
 * Data holder for one location record exchanged as JSON: each private m-prefixed field is bound to
 * a JSON key by its @SerializedName annotation, and the unprefixed getters and setters read and
 * write those fields directly with no checks or conversions. Implementing Serializable lets the
 * whole record be written with Java serialization, since every field is a String or a Long.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationList implements Serializable
{

    /**
     * The JSON key comes from the annotation, not from the field name, so a field can be renamed
     * freely, while changing an annotation value changes which key is read and written.
     */
    @SerializedName("appKey")
    private String mAppKey;
    @SerializedName("appSectet")
    private String mAppSectet;
    @SerializedName("areaCode")
    private String mAreaCode;
    /**
     * mAreaId is a String while mLocationId below is a Long, so the two ids cannot be compared
     * with each other without a conversion.
     */
    @SerializedName("areaId")
    private String mAreaId;
    @SerializedName("areaName")
    private String mAreaName;
    /**
     * The numeric fields (mBeginNo, mEndNo, mLocationId, mRowNo) are boxed Long, so a key missing
     * from the JSON leaves them null, and unboxing such a value to long throws
     * NullPointerException.
     */
    @SerializedName("beginNo")
    private Long mBeginNo;
    @SerializedName("content")
    private String mContent;
    @SerializedName("currentUserId")
    private String mCurrentUserId;
    @SerializedName("endNo")
    private Long mEndNo;
    @SerializedName("locationCode")
    private String mLocationCode;
    @SerializedName("locationId")
    private Long mLocationId;
    /**
     * mLocationIds is kept as one String next to the single Long mLocationId; nothing in this
     * class splits it or checks it against mLocationId.
     */
    @SerializedName("locationIds")
    private String mLocationIds;
    @SerializedName("locationName")
    private String mLocationName;
    @SerializedName("ownerCode")
    private String mOwnerCode;
    @SerializedName("rowNo")
    private Long mRowNo;
    @SerializedName("sort")
    private String mSort;
    @SerializedName("sortKeyword")
    private String mSortKeyword;

    /**
     * Each getter returns the stored reference as it is, so an unset field gives null.
     */
    public String getAppKey()
    {
        return mAppKey;
    }

    public void setAppKey(String appKey)
    {
        mAppKey = appKey;
    }

    public String getAppSectet()
    {
        return mAppSectet;
    }

    public void setAppSectet(String appSectet)
    {
        mAppSectet = appSectet;
    }

    public String getAreaCode()
    {
        return mAreaCode;
    }

    public void setAreaCode(String areaCode)
    {
        mAreaCode = areaCode;
    }

    public String getAreaId()
    {
        return mAreaId;
    }

    public void setAreaId(String areaId)
    {
        mAreaId = areaId;
    }

    public String getAreaName()
    {
        return mAreaName;
    }

    public void setAreaName(String areaName)
    {
        mAreaName = areaName;
    }

    public Long getBeginNo()
    {
        return mBeginNo;
    }

    public void setBeginNo(Long beginNo)
    {
        mBeginNo = beginNo;
    }

    public String getContent()
    {
        return mContent;
    }

    public void setContent(String content)
    {
        mContent = content;
    }

    public String getCurrentUserId()
    {
        return mCurrentUserId;
    }

    public void setCurrentUserId(String currentUserId)
    {
        mCurrentUserId = currentUserId;
    }

    public Long getEndNo()
    {
        return mEndNo;
    }

    public void setEndNo(Long endNo)
    {
        mEndNo = endNo;
    }

    public String getLocationCode()
    {
        return mLocationCode;
    }

    public void setLocationCode(String locationCode)
    {
        mLocationCode = locationCode;
    }

    public Long getLocationId()
    {
        return mLocationId;
    }

    public void setLocationId(Long locationId)
    {
        mLocationId = locationId;
    }

    public String getLocationIds()
    {
        return mLocationIds;
    }

    public void setLocationIds(String locationIds)
    {
        mLocationIds = locationIds;
    }

    public String getLocationName()
    {
        return mLocationName;
    }

    public void setLocationName(String locationName)
    {
        mLocationName = locationName;
    }

    public String getOwnerCode()
    {
        return mOwnerCode;
    }

    public void setOwnerCode(String ownerCode)
    {
        mOwnerCode = ownerCode;
    }

    public Long getRowNo()
    {
        return mRowNo;
    }

    public void setRowNo(Long rowNo)
    {
        mRowNo = rowNo;
    }

    public String getSort()
    {
        return mSort;
    }

    public void setSort(String sort)
    {
        mSort = sort;
    }

    public String getSortKeyword()
    {
        return mSortKeyword;
    }

    public void setSortKeyword(String sortKeyword)
    {
        mSortKeyword = sortKeyword;
    }

}
