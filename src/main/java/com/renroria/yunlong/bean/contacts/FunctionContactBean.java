package com.renroria.yunlong.bean.contacts;

import com.renroria.yunlong.bean.Message;

import java.util.List;

/**
 * 按职能分组查看联系人（getEmployeeListGroupApp）的结果：每个分组带组内员工
 */
public class FunctionContactBean {

    private Message message;
    private List<FunctionRowsItem> rows;

    public Message getMessage() {
        return message;
    }

    public List<FunctionRowsItem> getRows() {
        return rows;
    }
}
