package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class GuideAllBean {

    private List<mk.M__888> rows;

    public List<mk.M__888> getRows() {
        return rows;
    }
}
