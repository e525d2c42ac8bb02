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
        private CharSequence technologyName;

        public List<SpecialtyInfoBean.RowsBean.TechnicalExpertiseListBean> getTechnicalExpertiseList() {
            return technicalExpertiseList;
        }

        public CharSequence getTechnologyName() {
            return technologyName;
        }

        public static class TechnicalExpertiseListBean {

            private CharSequence expertiseName;
            private int expertiseId;

            public CharSequence getExpertiseName() {
                return expertiseName;
            }

            public int getExpertiseId() {
                return expertiseId;
            }
        }
    }
}
