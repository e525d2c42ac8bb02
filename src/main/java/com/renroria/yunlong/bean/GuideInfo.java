package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class GuideInfo {

    private mk.M__557 modelFlag;
    private mk.M__558 modelName;
    private mk.M__574 modelUrl;

    public mk.M__557 getModelFlag() {
        return modelFlag;
    }

    public mk.M__558 getModelName() {
        return modelName;
    }

    public mk.M__574 getModelUrl() {
        return modelUrl;
    }
}
