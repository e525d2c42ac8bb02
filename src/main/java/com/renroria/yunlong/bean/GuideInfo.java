package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class GuideInfo {

    private mk.M__608 modelFlag;
    private mk.M__609 modelName;
    private mk.M__627 modelUrl;

    public mk.M__608 getModelFlag() {
        return modelFlag;
    }

    public mk.M__609 getModelName() {
        return modelName;
    }

    public mk.M__627 getModelUrl() {
        return modelUrl;
    }
}
