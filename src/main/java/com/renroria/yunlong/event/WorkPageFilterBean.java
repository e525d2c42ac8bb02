package com.renroria.yunlong.event;

/**
 * TODO
 */
public class WorkPageFilterBean {

    private mk.M__36 companyCode;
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
    private mk.M__729 consTypeId;
    private mk.M__730 consTypeName;
    private mk.M__34 serverId;
    private boolean blueIco;

    public mk.M__36 getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTitles() {
        return titles;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public String getEndMoney() {
        return endMoney;
    }

    public String getRealStartDate() {
        return realStartDate;
    }

    public String getRealEndDate() {
        return realEndDate;
    }

    public String getConsRepoId() {
        return consRepoId;
    }

    public String getConsRepoName() {
        return consRepoName;
    }

    public String getConsUserId() {
        return consUserId;
    }

    public String getConsUserName() {
        return consUserName;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setConsRepoName(String consRepoName) {
        this.consRepoName = consRepoName;
    }

    public void setConsRepoId(String consRepoId) {
        this.consRepoId = consRepoId;
    }

    public void setConsUserName(String consUserName) {
        this.consUserName = consUserName;
    }

    public void setConsUserId(String consUserId) {
        this.consUserId = consUserId;
    }

    public mk.M__729 getConsTypeId() {
        return consTypeId;
    }

    public mk.M__730 getConsTypeName() {
        return consTypeName;
    }

    public mk.M__34 getServerId() {
        return serverId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBlueIco(boolean blueIco) {
        this.blueIco = blueIco;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRealStartDate(String realStartDate) {
        this.realStartDate = realStartDate;
    }

    public void setRealEndDate(String realEndDate) {
        this.realEndDate = realEndDate;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public void setEndMoney(String endMoney) {
        this.endMoney = endMoney;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public boolean isBlueIco() {
        return blueIco;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyCode(mk.M__36 companyCode) {
        this.companyCode = companyCode;
    }

    public void setServerId(mk.M__34 serverId) {
        this.serverId = serverId;
    }
}
