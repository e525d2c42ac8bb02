package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SelfBuildItem {

    private mk.M__178 isValid;
    private mk.M__179 serverName;
    private mk.M__180 companyCode;
    private mk.M__181 serverId;
    private mk.M__182 id;
    private List<EmployeeList> employeeList;
    private List<CompanyManList> companyManList;
    private mk.M__189 customerPhone;

    public mk.M__178 getIsValid() {
        return isValid;
    }

    public mk.M__179 getServerName() {
        return serverName;
    }

    public mk.M__180 getCompanyCode() {
        return companyCode;
    }

    public mk.M__181 getServerId() {
        return serverId;
    }

    public mk.M__182 getId() {
        return id;
    }

    public List<EmployeeList> getEmployeeList() {
        return employeeList;
    }

    public List<CompanyManList> getCompanyManList() {
        return companyManList;
    }

    public mk.M__189 getCustomerPhone() {
        return customerPhone;
    }
}
