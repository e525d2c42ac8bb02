package com.renroria.yunlong.bean;

import java.util.List;
import java.util.Map;

/**
 * TODO
 */
public class GuideAllBean {

    private Map<String, List<GuideInfo>> rows;

    public Map<String, List<GuideInfo>> getRows() {
        return rows;
    }
}
