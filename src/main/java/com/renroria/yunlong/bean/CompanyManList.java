package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

/**
 * @ClassName CompanyManList
 */
public class CompanyManList
{

    @Expose
    private String appKey;
    @Expose
    private String appSectet;
    /**
     * Boxed Long. It is null when the key is missing from the JSON, so callers must check for null
     * before doing arithmetic or unboxing it.
     */
    @Expose
    private Long beginNo;
    @Expose
    private String bindFlag;
    @Expose
    private String companyCode;
    @Expose
    private String createDate;
    @Expose
    private String currentUserId;
    @Expose
    private String departmentName;
    @Expose
    private Long endNo;
    @Expose
    private String groupName;
    /**
     * manId may be null. Compare with equals(), since == on Long compares references outside the
     * small cached range.
     */
    @Expose
    private Long manId;
    @Expose
    private String mobilePhone;
    @Expose
    private String name;
    @Expose
    private String remarkName;
    @Expose
    private Long rowNo;
    @Expose
    private String serverName;
    @Expose
    private String serviceProviderCode;
    @Expose
    private String sort;
    @Expose
    private String sortKeyword;
    @Expose
    private String telephone;

    /**
     * @return The appKey
     */
    public String getAppKey()
    {
        return appKey;
    }

    /**
     * @param appKey The appKey
     */
    public void setAppKey(String appKey)
    {
        this.appKey = appKey;
    }

    /**
     * @return The appSectet
     */
    public String getAppSectet()
    {
        return appSectet;
    }

    /**
     * @param appSectet The appSectet
     */
    public void setAppSectet(String appSectet)
    {
        this.appSectet = appSectet;
    }

    /**
     * @return The beginNo
     */
    public Long getBeginNo()
    {
        return beginNo;
    }

    /**
     * @param beginNo The beginNo
     */
    public void setBeginNo(Long beginNo)
    {
        this.beginNo = beginNo;
    }

    /**
     * @return The bindFlag
     */
    public String getBindFlag()
    {
        return bindFlag;
    }

    /**
     * @param bindFlag The bindFlag
     */
    public void setBindFlag(String bindFlag)
    {
        this.bindFlag = bindFlag;
    }

    /**
     * @return The companyCode
     */
    public String getCompanyCode()
    {
        return companyCode;
    }

    /**
     * @param companyCode The companyCode
     */
    public void setCompanyCode(String companyCode)
    {
        this.companyCode = companyCode;
    }

    /**
     * @return The createDate
     */
    public String getCreateDate()
    {
        return createDate;
    }

    /**
     * @param createDate The createDate
     */
    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    /**
     * @return The currentUserId
     */
    public String getCurrentUserId()
    {
        return currentUserId;
    }

    /**
     * @param currentUserId The currentUserId
     */
    public void setCurrentUserId(String currentUserId)
    {
        this.currentUserId = currentUserId;
    }

    /**
     * @return The departmentName
     */
    public String getDepartmentName()
    {
        return departmentName;
    }

    /**
     * @param departmentName The departmentName
     */
    public void setDepartmentName(String departmentName)
    {
        this.departmentName = departmentName;
    }

    /**
     * @return The endNo
     */
    public Long getEndNo()
    {
        return endNo;
    }

    /**
     * @param endNo The endNo
     */
    public void setEndNo(Long endNo)
    {
        this.endNo = endNo;
    }

    /**
     * @return The groupName
     */
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * @param groupName The groupName
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    /**
     * @return The manId
     */
    public Long getManId()
    {
        return manId;
    }

    /**
     * @param manId The manId
     */
    public void setManId(Long manId)
    {
        this.manId = manId;
    }

    /**
     * @return The mobilePhone
     */
    public String getMobilePhone()
    {
        return mobilePhone;
    }

    /**
     * @param mobilePhone The mobilePhone
     */
    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    /**
     * @return The name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return The remarkName
     */
    public String getRemarkName()
    {
        return remarkName;
    }

    /**
     * @param remarkName The remarkName
     */
    public void setRemarkName(String remarkName)
    {
        this.remarkName = remarkName;
    }

    /**
     * @return The rowNo
     */
    public Long getRowNo()
    {
        return rowNo;
    }

    /**
     * @param rowNo The rowNo
     */
    public void setRowNo(Long rowNo)
    {
        this.rowNo = rowNo;
    }

    /**
     * @return The serverName
     */
    public String getServerName()
    {
        return serverName;
    }

    /**
     * @param serverName The serverName
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    /**
     * @return The serviceProviderCode
     */
    public String getServiceProviderCode()
    {
        return serviceProviderCode;
    }

    /**
     * @param serviceProviderCode The serviceProviderCode
     */
    public void setServiceProviderCode(String serviceProviderCode)
    {
        this.serviceProviderCode = serviceProviderCode;
    }

    /**
     * @return The sort
     */
    public String getSort()
    {
        return sort;
    }

    /**
     * @param sort The sort
     */
    public void setSort(String sort)
    {
        this.sort = sort;
    }

    /**
     * @return The sortKeyword
     */
    public String getSortKeyword()
    {
        return sortKeyword;
    }

    /**
     * @param sortKeyword The sortKeyword
     */
    public void setSortKeyword(String sortKeyword)
    {
        this.sortKeyword = sortKeyword;
    }

    /**
     * @return The telephone
     */
    public String getTelephone()
    {
        return telephone;
    }

    /**
     * @param telephone The telephone
     */
    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

}
