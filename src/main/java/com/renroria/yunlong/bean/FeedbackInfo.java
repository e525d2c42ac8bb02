package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * The feedback of an inspected object: result, repair flag, note and attachment.
 */
public class FeedbackInfo implements Serializable {

    /**
     * id is the only field without a setter, so it cannot change once the object is built.
     */
    private String id;
    /**
     * attachPath, filenames, attachSize and fileTime each have their own setter, so set them
     * together to keep the attachment details in step.
     */
    private String attachPath;
    private String filenames;
    private String attachSize;
    private String fileTime;
    private String resultType;
    /**
     * resultType and isRepair are strings, so compare them with equals and treat null as unset.
     */
    private String isRepair;
    private String guidance;

    public String getId() {
        return id;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getFilenames() {
        return filenames;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }

    public String getAttachSize() {
        return attachSize;
    }

    public void setAttachSize(String attachSize) {
        this.attachSize = attachSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }

    public String getGuidance() {
        return guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }
}
