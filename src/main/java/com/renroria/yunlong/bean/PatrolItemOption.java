package com.renroria.yunlong.bean;

/**
 * One option of an inspection item.
 */
public class PatrolItemOption {

    private String optionName;
    private String optionType;
    /**
     * Read-only id of this option, kept as text.
     */
    private String id;

    public String getOptionName() {
        return optionName;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getId() {
        return id;
    }
}
