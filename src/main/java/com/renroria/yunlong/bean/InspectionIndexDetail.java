package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply holding one inspection index's details.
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
        private String itemType;
        /**
         * options uses its own nested type, not the Options class of InspectionIndex, so the two
         * lists cannot be swapped.
         */
        private List<OptionsBean> options;
        private String typeName;
        private String validFlag;
        private String guidance;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getValidFlag() {
            return validFlag;
        }

        public String getGuidance() {
            return guidance;
        }

        /**
         * Each option holds only a name and a type string, and both are null if absent.
         */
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
