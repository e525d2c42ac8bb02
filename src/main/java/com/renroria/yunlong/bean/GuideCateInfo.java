package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class GuideCateInfo {

    private String cateName;
    private GuideInfo guideInfo;

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setGuideInfo(GuideInfo guideInfo) {
        this.guideInfo = guideInfo;
    }

    public String getCateName() {
        return cateName;
    }

    public GuideInfo getGuideInfo() {
        return guideInfo;
    }
}
