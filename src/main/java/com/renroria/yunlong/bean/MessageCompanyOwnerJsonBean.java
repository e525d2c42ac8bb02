/*
 * Carries a query's source flag, owner code and paging values. The only constructor takes all
 * four, and the setters change them afterwards without any checks.
 */
package com.renroria.yunlong.bean;

public class MessageCompanyOwnerJsonBean {
    private int sourceFlag;//消息来源，0内部，1外部，2收藏
    private String ownerCode;//终端客户代码
    private int page;
    private int rows;

    /**
     * page and rows are both int and sit next to each other, so swapping them still compiles; zero
     * or negative values are stored as given.
     */
    public MessageCompanyOwnerJsonBean(int sourceFlag, String ownerCode, int page, int rows) {
        this.sourceFlag = sourceFlag;
        this.ownerCode = ownerCode;
        this.page = page;
        this.rows = rows;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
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
