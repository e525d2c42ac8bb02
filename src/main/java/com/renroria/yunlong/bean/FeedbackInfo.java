package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FeedbackInfo {

    private mk.M__3 id;
    private String attachPath;
    private String filenames;
    private String attachSize;
    private String fileTime;
    private mk.M__12 resultType;
    private String isRepair;
    private String guidance;

    public mk.M__3 getId() {
        return id;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public String getFilenames() {
        return filenames;
    }

    public String getAttachSize() {
        return attachSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public void setAttachSize(String attachSize) {
        this.attachSize = attachSize;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public mk.M__12 getResultType() {
        return resultType;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public String getGuidance() {
        return guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }
}
