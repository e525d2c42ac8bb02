package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the user's specialties with their skills.
 */
public class SpecialtyInfoBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Either list level can be null when never set, so code that walks both levels must check
         * each.
         */
        private List<TechnicalExpertiseListBean> technicalExpertiseList;
        private String technologyName;

        public List<TechnicalExpertiseListBean> getTechnicalExpertiseList() {
            return technicalExpertiseList;
        }

        public String getTechnologyName() {
            return technologyName;
        }

        public static class TechnicalExpertiseListBean {

            private String expertiseName;
            /**
             * Primitive, so a missing id reads 0.
             */
            private int expertiseId;

            public String getExpertiseName() {
                return expertiseName;
            }

            public int getExpertiseId() {
                return expertiseId;
            }
        }
    }
}
