package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionIndexDetail {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class RowsBean {

        private String itemCode;
        private String itemName;
        private mk.M__1091 itemType;
        private List<RowsBean.OptionsBean> options;
        private String typeName;
        private mk.M__1094 validFlag;
        private mk.M__1095 guidance;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public mk.M__1091 getItemType() {
            return itemType;
        }

        public List<RowsBean.OptionsBean> getOptions() {
            return options;
        }

        public String getTypeName() {
            return typeName;
        }

        public mk.M__1094 getValidFlag() {
            return validFlag;
        }

        public mk.M__1095 getGuidance() {
            return guidance;
        }

        public static class OptionsBean {

            private mk.M__1124 optionName;
            private mk.M__1125 optionType;

            public mk.M__1124 getOptionName() {
                return optionName;
            }

            public mk.M__1125 getOptionType() {
                return optionType;
            }
        }
    }
}
