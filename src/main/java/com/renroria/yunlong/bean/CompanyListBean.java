package com.renroria.yunlong.bean;

import java.util.List;

/**
 * 企业列表（邀请合作企业页：服务的企业、按名称查询企业）。
 */
public class CompanyListBean {

    /**
     * This reuses CommonStrBean's MessageBean for code and message instead of declaring its own.
     */
    private CommonStrBean.MessageBean message;
    private List<Company> rows;

    public CommonStrBean.MessageBean getMessage() {
        return message;
    }

    public List<Company> getRows() {
        return rows;
    }
}
