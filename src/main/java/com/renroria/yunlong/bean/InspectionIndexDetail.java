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
        private mk.M__1079 itemType;
        private List<RowsBean.OptionsBean> options;
        private String typeName;
        private mk.M__1082 validFlag;
        private mk.M__1083 guidance;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public mk.M__1079 getItemType() {
            return itemType;
        }

        public List<RowsBean.OptionsBean> getOptions() {
            return options;
        }

        public String getTypeName() {
            return typeName;
        }

        public mk.M__1082 getValidFlag() {
            return validFlag;
        }

        public mk.M__1083 getGuidance() {
            return guidance;
        }

        public static class OptionsBean {

            private String optionName;
            private String optionType;

            public String getOptionName() {
                return optionName;
            }

            public String getOptionType() {
                return optionType;
            }
        }
    }
}
