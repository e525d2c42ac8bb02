package com.renroria.yunlong.bean;

/**
 * A row of the guide list: a category title or one guide.
 */
public class GuideCateInfo {

    /**
     * Both fields have independent setters, so readers must check which one is non-null to tell a
     * title row from a guide row.
     */
    private String cateName;
    private GuideInfo guideInfo;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public GuideInfo getGuideInfo() {
        return guideInfo;
    }

    public void setGuideInfo(GuideInfo guideInfo) {
        this.guideInfo = guideInfo;
    }
}
