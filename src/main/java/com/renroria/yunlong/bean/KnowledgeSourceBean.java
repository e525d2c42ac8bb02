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

        private mk.M__84 id;
        private CharSequence sourceName;

        public mk.M__84 getId() {
            return id;
        }

        public CharSequence getSourceName() {
            return sourceName;
        }
    }
}
