package com.renroria.yunlong.bean;

import java.util.List;

/**
 * 巡检计划发布前校验（queryInvalidObject）的结果：rows 为已失效的巡检对象
 */
public class PatrolPlanObjectBean {

    private Message message;
    /**
     * An empty list means no object is invalid. Null means the reply had no rows at all.
     */
    private List<PatrolPlanObject> rows;

    public Message getMessage() {
        return message;
    }

    public List<PatrolPlanObject> getRows() {
        return rows;
    }
}
