package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class KnowledgeSourceBean {

    private List<KnowledgeSourceBean.KnowledgeSource> rows;

    public List<KnowledgeSourceBean.KnowledgeSource> getRows() {
        return rows;
    }

    public static class KnowledgeSource {

        private mk.M__109 id;
        private String sourceName;

        public mk.M__109 getId() {
            return id;
        }

        public String getSourceName() {
            return sourceName;
        }
    }
}
