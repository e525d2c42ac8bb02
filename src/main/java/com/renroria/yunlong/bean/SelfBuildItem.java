package com.renroria.yunlong.bean;

import java.util.List;

/**
 * A self-built company with its employees and contacts.
 */
public class SelfBuildItem {

    /**
     * A string flag, so compare it with equals.
     */
    private String isValid;
    private String serverName;
    private String companyCode;
    private String serverId;
    private String id;
    /**
     * Either list is null when the reply omits it.
     */
    private List<EmployeeList> employeeList;
    private List<CompanyManList> companyManList;
    private String customerPhone;

    public String getIsValid() {
        return isValid;
    }

    public String getServerName() {
        return serverName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getServerId() {
        return serverId;
    }

    public String getId() {
        return id;
    }

    public List<EmployeeList> getEmployeeList() {
        return employeeList;
    }

    public List<CompanyManList> getCompanyManList() {
        return companyManList;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
