package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * One option of an inspection index.
 */
public class Options implements Serializable {

    private String optionType;
    private String optionName;

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
