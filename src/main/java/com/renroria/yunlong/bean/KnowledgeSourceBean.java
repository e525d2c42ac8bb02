package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing knowledge sources.
 */
public class KnowledgeSourceBean {

    /**
     * No status field here. getRows returns this very list, or null when the reply has none.
     */
    private List<KnowledgeSource> rows;

    public List<KnowledgeSource> getRows() {
        return rows;
    }

    public static class KnowledgeSource {

        private String id;
        private String sourceName;

        public String getId() {
            return id;
        }

        public String getSourceName() {
            return sourceName;
        }
    }
}
