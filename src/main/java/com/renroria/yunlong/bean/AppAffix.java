package com.renroria.yunlong.bean;

/**
 * One uploaded attachment of an object feedback: file name, path, size and time.
 */
public class AppAffix {

    /**
     * Every field is text, including attachSize and fileTime, which are kept exactly as given.
     */
    private String attachPath;
    private String filename;
    private String fileTime;
    private String attachSize;
    /**
     * id and correlationId have no setters here, unlike the other four fields.
     */
    private String id;
    private String correlationId;

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getAttachSize() {
        return attachSize;
    }

    public void setAttachSize(String attachSize) {
        this.attachSize = attachSize;
    }

    public String getId() {
        return id;
    }

    public String getCorrelationId() {
        return correlationId;
    }
}
