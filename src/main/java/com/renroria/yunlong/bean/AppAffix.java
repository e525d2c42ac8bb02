package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AppAffix {

    private String attachPath;
    private String filename;
    private String fileTime;
    private String attachSize;
    private mk.M__25 id;
    private mk.M__26 correlationId;

    public String getAttachPath() {
        return attachPath;
    }

    public String getFilename() {
        return filename;
    }

    public String getFileTime() {
        return fileTime;
    }

    public String getAttachSize() {
        return attachSize;
    }

    public mk.M__25 getId() {
        return id;
    }

    public mk.M__26 getCorrelationId() {
        return correlationId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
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
}
