package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class PatrolItemOption {

    private mk.M__656 optionName;
    private String optionType;
    private String id;

    public mk.M__656 getOptionName() {
        return optionName;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getId() {
        return id;
    }
}
