/*
 * Carries a query's source flag, service provider code and paging values, in the same shape as the
 * owner query bean but with serviceProviderCode in place of ownerCode. The only constructor
 * requires all four values.
 */
package com.renroria.yunlong.bean;

public class MessageCompanyServiceJsonBean {
    private int sourceFlag;//消息来源，0内部，1外部，2收藏
    private String serviceProviderCode;//服务商代码
    private int page;
    private int rows;

    /**
     * page and rows are adjacent int parameters, so passing them in the wrong order still
     * compiles; no range check is made on either.
     */
    public MessageCompanyServiceJsonBean(int sourceFlag, String serviceProviderCode, int page, int rows) {
        this.sourceFlag = sourceFlag;
        this.serviceProviderCode = serviceProviderCode;
        this.page = page;
        this.rows = rows;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
