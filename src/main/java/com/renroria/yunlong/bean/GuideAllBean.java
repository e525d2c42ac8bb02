package com.renroria.yunlong.bean;

import java.util.List;
import java.util.Map;

/**
 * Reply of the guide list: guides keyed by category ("1" to "4").
 */
public class GuideAllBean {

    /**
     * A category key may be absent, so check the looked-up list for null.
     */
    private Map<String, List<GuideInfo>> rows;

    public Map<String, List<GuideInfo>> getRows() {
        return rows;
    }
}
