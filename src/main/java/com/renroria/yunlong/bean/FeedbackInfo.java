package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FeedbackInfo {

    private mk.M__4 id;
    private String attachPath;
    private String filenames;
    private String attachSize;
    private String fileTime;
    private String resultType;
    private String isRepair;
    private String guidance;

    public mk.M__4 getId() {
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

    public String getResultType() {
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

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
