package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MutilTypeFileBean {

    private String path;
    private String name;
    private String size;
    private String fileTime;
    private String correlationId;
    private String status;
    private mk.M__30 attachName;
    private String id;

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getFileTime() {
        return fileTime;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getStatus() {
        return status;
    }

    public mk.M__30 getAttachName() {
        return attachName;
    }

    public String getId() {
        return id;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }
}
