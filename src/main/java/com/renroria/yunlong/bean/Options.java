package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class Options {

    private String optionType;
    private String optionName;

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
