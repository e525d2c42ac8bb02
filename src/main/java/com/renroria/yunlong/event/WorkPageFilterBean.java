package com.renroria.yunlong.event;

import com.renroria.yunlong.bean.SysUser;

import java.util.ArrayList;

/**
 * TODO
 */
public class WorkPageFilterBean {

    private String companyCode;
    private String companyName;
    private String contractId;
    private CharSequence contractName;
    private String startDate;
    private String endDate;
    private String titles;
    private String startMoney;
    private String endMoney;
    private String realStartDate;
    private String realEndDate;
    private String consRepoId;
    private CharSequence consRepoName;
    private ArrayList<SysUser> consUserId;
    private CharSequence consUserName;
    private mk.M__653 consTypeId;
    private mk.M__654 consTypeName;
    private boolean serverId;
    private String userId;
    private CharSequence userName;
    private boolean blueIco;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContractId() {
        return contractId;
    }

    public CharSequence getContractName() {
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

    public CharSequence getConsRepoName() {
        return consRepoName;
    }

    public ArrayList<SysUser> getConsUserId() {
        return consUserId;
    }

    public CharSequence getConsUserName() {
        return consUserName;
    }

    public mk.M__653 getConsTypeId() {
        return consTypeId;
    }

    public mk.M__654 getConsTypeName() {
        return consTypeName;
    }

    public boolean getServerId() {
        return serverId;
    }

    public String getUserId() {
        return userId;
    }

    public CharSequence getUserName() {
        return userName;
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

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setServerId(boolean serverId) {
        this.serverId = serverId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(CharSequence userName) {
        this.userName = userName;
    }

    public void setContractName(CharSequence contractName) {
        this.contractName = contractName;
    }

    public void setConsRepoName(CharSequence consRepoName) {
        this.consRepoName = consRepoName;
    }

    public void setConsRepoId(String consRepoId) {
        this.consRepoId = consRepoId;
    }

    public void setConsUserName(CharSequence consUserName) {
        this.consUserName = consUserName;
    }

    public void setConsUserId(ArrayList<SysUser> consUserId) {
        this.consUserId = consUserId;
    }
}
