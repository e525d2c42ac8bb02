/*
 * Holds forty-six values as a mutable, Serializable Java bean: each private field has a public
 * getter that returns it unchanged and a public setter that overwrites it with no checking. No
 * method reads one field to work out another, so fields can be set in any order and none depends
 * on another. Forty of the fields are String, so dates, coordinates, codes and flags are kept as
 * raw text and never parsed, while six are int. toString is the only method that reads every field
 * at once.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * Serializable with no writeObject or readObject, so Java's default serialization writes every
 * instance field, since none is transient. No constructor is declared, so the implicit no-argument
 * one leaves Strings null and ints 0. equals and hashCode are not overridden, so two instances
 * holding identical values are still unequal and hash apart.
 */
public class Company implements Serializable
{
    /**
     * Deserialization compares this value with the one in the stream. Keeping it fixed lets
     * objects written before a compatible field change still load. Changing it makes every older
     * stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = -531422271490964277L;

    /**
     * Every String field starts as null and stays null until its setter runs, so each String
     * getter can return null and callers must handle that.
     */
    private String bufferingPeriodDate;
    /**
     * The six int fields (rowNo, beginNo, endNo, rows, companyId, page) can never be null. An
     * unset one reads as 0, so 0 cannot be told apart from "never set".
     */
    private int rowNo;
    private String flag;
    private String mail;
    private String companyName;
    /**
     * Coordinates are kept as text, so no numeric or range check happens. "91.5" or "abc" is
     * stored exactly as given, and any parsing is left to the code that reads it.
     */
    private String latitude;
    private String userPwd;
    private String cityId;
    private String type;
    private int beginNo;
    private String invitationCode;
    private String attachName;
    private String checkSay;
    private String registerAddr;
    private String registerCode;
    private String longitude;
    /**
     * Like bufferingPeriodDate, effectiveDate, failureDate, valibleStart and valibleEnd, this date
     * is a String with no enforced format. Comparing two such values with compareTo is lexical, so
     * "2-1" sorts after "10-1".
     */
    private String registerDate;
    private String attachPath;
    private String companyCode;
    private String effectiveAge;
    private String effectiveDate;
    private int endNo;
    private String valibleStart;
    private String valibleEnd;
    private String trialStatus;
    private String companyType;
    private String complainPhone;
    private String sortKeyword;
    private String businessScope;
    private String relationId;
    private String isBing;
    private String sort;
    private String failureDate;
    private int rows;
    private String userName;
    private int companyId;
    private int page;
    private String provinceId;
    private String regionId;
    private String certificateType;
    private String certificateNumber;
    private String registerName;
    private String customerPhone;
    private String isBingCompanyCode;
    private String checkFlag;
    private String versionCode;

    /**
     * Returns the stored reference directly. Because String is immutable, a caller cannot change
     * this bean through the returned value.
     */
    public String getBufferingPeriodDate()
    {
        return bufferingPeriodDate;
    }

    /**
     * Accepts null, empty or any other text unchecked. A later getter returns exactly what was
     * passed.
     */
    public void setBufferingPeriodDate(String bufferingPeriodDate)
    {
        this.bufferingPeriodDate = bufferingPeriodDate;
    }

    /**
     * Returns the primitive, so a caller unboxing into Integer never sees null here, only 0 when
     * unset.
     */
    public int getRowNo(){
        return rowNo;
    }

    public void setRowNo(int rowNo){
        this.rowNo = rowNo;
    }

    public String getFlag(){
        return flag;
    }

    public void setFlag(String flag){
        this.flag = flag;
    }

    public String getMail(){
        return mail;
    }

    public void setMail(String mail){
        this.mail = mail;
    }

    public String getCompanyName(){
        return companyName;
    }

    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }

    public String getLatitude(){
        return latitude;
    }

    public void setLatitude(String latitude){
        this.latitude = latitude;
    }

    public String getUserPwd(){
        return userPwd;
    }

    public void setUserPwd(String userPwd){
        this.userPwd = userPwd;
    }

    public String getCityId(){
        return cityId;
    }

    public void setCityId(String cityId){
        this.cityId = cityId;
    }

    public String getType(){
        return type;
    }

    public void setType(String type){
        this.type = type;
    }

    public int getBeginNo(){
        return beginNo;
    }

    /**
     * No relationship with endNo is enforced. Setting beginNo to 50 and endNo to 10 is stored as
     * is, with nothing swapped or rejected.
     */
    public void setBeginNo(int beginNo){
        this.beginNo = beginNo;
    }

    public String getCustomerPhone()
    {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone)
    {
        this.customerPhone = customerPhone;
    }

    public String getAttachName()
    {
        return attachName;
    }

    public void setAttachName(String attachName)
    {
        this.attachName = attachName;
    }

    public String getCheckSay()
    {
        return checkSay;
    }

    public void setCheckSay(String checkSay)
    {
        this.checkSay = checkSay;
    }

    public String getRegisterAddr()
    {
        return registerAddr;
    }

    public void setRegisterAddr(String registerAddr)
    {
        this.registerAddr = registerAddr;
    }

    public String getInvitationCode()
    {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode)
    {
        this.invitationCode = invitationCode;
    }

    public String getRegisterCode()
    {
        return registerCode;
    }

    public void setRegisterCode(String registerCode)
    {
        this.registerCode = registerCode;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getRegisterDate()
    {
        return registerDate;
    }

    public void setRegisterDate(String registerDate)
    {
        this.registerDate = registerDate;
    }

    public String getAttachPath()
    {
        return attachPath;
    }

    public void setAttachPath(String attachPath)
    {
        this.attachPath = attachPath;
    }

    public String getCompanyCode()
    {
        return companyCode;
    }

    public void setCompanyCode(String companyCode)
    {
        this.companyCode = companyCode;
    }

    public String getEffectiveAge()
    {
        return effectiveAge;
    }

    public void setEffectiveAge(String effectiveAge)
    {
        this.effectiveAge = effectiveAge;
    }

    public String getValibleStart()
    {
        return valibleStart;
    }

    public void setValibleStart(String valibleStart)
    {
        this.valibleStart = valibleStart;
    }

    public String getTrialStatus()
    {
        return trialStatus;
    }

    public void setTrialStatus(String trialStatus)
    {
        this.trialStatus = trialStatus;
    }

    public String getCompanyType()
    {
        return companyType;
    }

    public void setCompanyType(String companyType)
    {
        this.companyType = companyType;
    }

    public String getComplainPhone()
    {
        return complainPhone;
    }

    public void setComplainPhone(String complainPhone)
    {
        this.complainPhone = complainPhone;
    }

    public String getSortKeyword()
    {
        return sortKeyword;
    }

    public void setSortKeyword(String sortKeyword)
    {
        this.sortKeyword = sortKeyword;
    }

    public String getBusinessScope()
    {
        return businessScope;
    }

    public void setBusinessScope(String businessScope)
    {
        this.businessScope = businessScope;
    }

    public String getRelationId()
    {
        return relationId;
    }

    public void setRelationId(String relationId)
    {
        this.relationId = relationId;
    }

    public String getIsBing()
    {
        return isBing;
    }

    public void setIsBing(String isBing)
    {
        this.isBing = isBing;
    }

    public String getSort()
    {
        return sort;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public String getFailureDate()
    {
        return failureDate;
    }

    public void setFailureDate(String failureDate)
    {
        this.failureDate = failureDate;
    }

    public int getRows()
    {
        return rows;
    }

    /**
     * Any int is accepted, including 0 and negatives. No bound is applied against page or endNo.
     */
    public void setRows(int rows)
    {
        this.rows = rows;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getProvinceId()
    {
        return provinceId;
    }

    public void setProvinceId(String provinceId)
    {
        this.provinceId = provinceId;
    }

    public String getVersionCode()
    {
        return versionCode;
    }

    public void setVersionCode(String versionCode)
    {
        this.versionCode = versionCode;
    }

    public String getCheckFlag()
    {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag)
    {
        this.checkFlag = checkFlag;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    /**
     * The id is an int, so it is limited to 2147483647. The setter stores the value it receives
     * without checking sign or uniqueness.
     */
    public void setCompanyId(int companyId)
    {
        this.companyId = companyId;
    }

    public String getCertificateNumber()
    {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber)
    {
        this.certificateNumber = certificateNumber;
    }

    public String getRegionId()
    {
        return regionId;
    }

    public void setRegionId(String regionId)
    {
        this.regionId = regionId;
    }

    public String getIsBingCompanyCode()
    {
        return isBingCompanyCode;
    }

    public void setIsBingCompanyCode(String isBingCompanyCode)
    {
        this.isBingCompanyCode = isBingCompanyCode;
    }

    public String getValibleEnd()
    {
        return valibleEnd;
    }

    public void setValibleEnd(String valibleEnd)
    {
        this.valibleEnd = valibleEnd;
    }

    public int getPage()
    {
        return page;
    }

    /**
     * Like the other int setters, it takes the value verbatim. A page of 0 or -1 is stored and
     * returned unchanged.
     */
    public void setPage(int page)
    {
        this.page = page;
    }

    public String getRegisterName()
    {
        return registerName;
    }

    public void setRegisterName(String registerName)
    {
        this.registerName = registerName;
    }

    public String getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    public int getEndNo()
    {
        return endNo;
    }

    public void setEndNo(int endNo)
    {
        this.endNo = endNo;
    }

    public String getCertificateType()
    {
        return certificateType;
    }

    public void setCertificateType(String certificateType)
    {
        this.certificateType = certificateType;
    }

    /**
     * Builds one line listing all forty-six fields as name = 'value'. The order follows the getter
     * order rather than the field declarations, for example customerPhone right after beginNo. A
     * newly added field appears here only if it is added to this concatenation by hand.
     */
    @Override
    public String toString(){
        // String concatenation turns null into the text null and ints into their decimal form, and
        // both are wrapped in quotes. A fresh new Company() therefore prints
        // Company{bufferingPeriodDate = 'null',rowNo = '0',... and ends in certificateType =
        // 'null'}. Numbers look the same as text in this output.
        return
                "Company{" +
                        "bufferingPeriodDate = '" + bufferingPeriodDate + '\'' +
                        ",rowNo = '" + rowNo + '\'' +
                        ",flag = '" + flag + '\'' +
                        ",mail = '" + mail + '\'' +
                        ",companyName = '" + companyName + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",userPwd = '" + userPwd + '\'' +
                        ",cityId = '" + cityId + '\'' +
                        ",type = '" + type + '\'' +
                        ",beginNo = '" + beginNo + '\'' +
                        ",customerPhone = '" + customerPhone + '\'' +
                        ",attachName = '" + attachName + '\'' +
                        ",checkSay = '" + checkSay + '\'' +
                        ",registerAddr = '" + registerAddr + '\'' +
                        ",invitationCode = '" + invitationCode + '\'' +
                        ",registerCode = '" + registerCode + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        ",registerDate = '" + registerDate + '\'' +
                        ",attachPath = '" + attachPath + '\'' +
                        ",companyCode = '" + companyCode + '\'' +
                        ",effectiveAge = '" + effectiveAge + '\'' +
                        ",valibleStart = '" + valibleStart + '\'' +
                        ",trialStatus = '" + trialStatus + '\'' +
                        ",companyType = '" + companyType + '\'' +
                        ",complainPhone = '" + complainPhone + '\'' +
                        ",sortKeyword = '" + sortKeyword + '\'' +
                        ",businessScope = '" + businessScope + '\'' +
                        ",relationId = '" + relationId + '\'' +
                        ",isBing = '" + isBing + '\'' +
                        ",sort = '" + sort + '\'' +
                        ",failureDate = '" + failureDate + '\'' +
                        ",rows = '" + rows + '\'' +
                        ",userName = '" + userName + '\'' +
                        ",provinceId = '" + provinceId + '\'' +
                        ",versionCode = '" + versionCode + '\'' +
                        ",checkFlag = '" + checkFlag + '\'' +
                        ",companyId = '" + companyId + '\'' +
                        ",certificateNumber = '" + certificateNumber + '\'' +
                        ",regionId = '" + regionId + '\'' +
                        ",isBingCompanyCode = '" + isBingCompanyCode + '\'' +
                        ",valibleEnd = '" + valibleEnd + '\'' +
                        ",page = '" + page + '\'' +
                        ",registerName = '" + registerName + '\'' +
                        ",effectiveDate = '" + effectiveDate + '\'' +
                        ",endNo = '" + endNo + '\'' +
                        ",certificateType = '" + certificateType + '\'' +
                        "}";
    }
}
