package com.renroria.yunlong.bean;

/**
 * One uploaded file of any type: name, path, size and time.
 */
public class MutilTypeFileBean {

    private String path;
    private String name;
    /**
     * Size is text, not a number; parse it before doing any arithmetic on it.
     */
    private String size;
    private String fileTime;
    private String correlationId;
    /**
     * No setter, so status and attachName only come from the parsed data.
     */
    private String status;
    private String attachName;
    /**
     * Settable, so an id can be given to a file that was built locally.
     */
    private String id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getStatus() {
        return status;
    }

    public String getAttachName() {
        return attachName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
