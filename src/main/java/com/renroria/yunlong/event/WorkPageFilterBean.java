package com.renroria.yunlong.event;

/**
 * The filter of a work desk list page (company, project, dates, amounts, users).
 */
public class WorkPageFilterBean {

    private String companyCode;
    private String companyName;
    private String contractId;
    private String contractName;
    private String startDate;
    private String endDate;
    private String titles;
    private String startMoney;
    private String endMoney;
    private String realStartDate;
    private String realEndDate;
    private String consRepoId;
    private String consRepoName;
    private String consUserId;
    private String consUserName;
    private String userId;
    private String userName;
    private String consTypeId;
    private String consTypeName;
    private String serverId;
    private boolean blueIco;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(String endMoney) {
        this.endMoney = endMoney;
    }

    public String getRealStartDate() {
        return realStartDate;
    }

    public void setRealStartDate(String realStartDate) {
        this.realStartDate = realStartDate;
    }

    public String getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(String realEndDate) {
        this.realEndDate = realEndDate;
    }

    public String getConsRepoId() {
        return consRepoId;
    }

    public void setConsRepoId(String consRepoId) {
        this.consRepoId = consRepoId;
    }

    public String getConsRepoName() {
        return consRepoName;
    }

    public void setConsRepoName(String consRepoName) {
        this.consRepoName = consRepoName;
    }

    public String getConsUserId() {
        return consUserId;
    }

    public void setConsUserId(String consUserId) {
        this.consUserId = consUserId;
    }

    public String getConsUserName() {
        return consUserName;
    }

    public void setConsUserName(String consUserName) {
        this.consUserName = consUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getConsTypeId() {
        return consTypeId;
    }

    public String getConsTypeName() {
        return consTypeName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public boolean isBlueIco() {
        return blueIco;
    }

    public void setBlueIco(boolean blueIco) {
        this.blueIco = blueIco;
    }
}
