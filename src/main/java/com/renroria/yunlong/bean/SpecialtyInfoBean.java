package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SpecialtyInfoBean {

    private List<SpecialtyInfoBean.RowsBean> rows;

    public List<SpecialtyInfoBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private List<SpecialtyInfoBean.RowsBean.TechnicalExpertiseListBean> technicalExpertiseList;
        private mk.M__366 technologyName;

        public List<SpecialtyInfoBean.RowsBean.TechnicalExpertiseListBean> getTechnicalExpertiseList() {
            return technicalExpertiseList;
        }

        public mk.M__366 getTechnologyName() {
            return technologyName;
        }

        public static class TechnicalExpertiseListBean {

            private mk.M__367 expertiseName;
            private int expertiseId;

            public mk.M__367 getExpertiseName() {
                return expertiseName;
            }

            public int getExpertiseId() {
                return expertiseId;
            }
        }
    }
}
