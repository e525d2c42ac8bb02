package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SelfBuildItem {

    private mk.M__151 isValid;
    private mk.M__152 serverName;
    private mk.M__153 companyCode;
    private mk.M__154 serverId;
    private mk.M__155 id;
    private mk.M__160 customerPhone;
    private List<EmployeeList> employeeList;
    private List<CompanyManList> companyManList;

    public mk.M__151 getIsValid() {
        return isValid;
    }

    public mk.M__152 getServerName() {
        return serverName;
    }

    public mk.M__153 getCompanyCode() {
        return companyCode;
    }

    public mk.M__154 getServerId() {
        return serverId;
    }

    public mk.M__155 getId() {
        return id;
    }

    public mk.M__160 getCustomerPhone() {
        return customerPhone;
    }

    public List<EmployeeList> getEmployeeList() {
        return employeeList;
    }

    public List<CompanyManList> getCompanyManList() {
        return companyManList;
    }
}
