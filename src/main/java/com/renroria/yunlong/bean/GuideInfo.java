package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * One usage guide: its name, page and whether it was read.
 */
public class GuideInfo implements Serializable {

    /**
     * modelFlag is a string, so compare it with equals and expect null when absent.
     */
    private String modelFlag;
    private String modelName;
    private String modelUrl;

    public String getModelFlag() {
        return modelFlag;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelUrl() {
        return modelUrl;
    }
}
