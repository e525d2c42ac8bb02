package com.renroria.yunlong.bean;

import java.util.List;

/**
 * 申请单选择资产（queryOrderSearch）的分页结果：rows 为可选资产，total 为总条数
 */
public class ChooseAssetBean {

    private Message message;
    private List<AssetInfoListBean> rows;
    /**
     * total is a Long, not a long. It is null when the count is missing, and unboxing it then
     * throws.
     */
    private Long total;

    public Message getMessage() {
        return message;
    }

    public List<AssetInfoListBean> getRows() {
        return rows;
    }

    public Long getTotal() {
        return total;
    }
}
