package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class UpdateUserIconBean {

    private String name;
    private String path;
    private String size;
    private String fileTime;
    private String id;
    private mk.M__117 status;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public mk.M__117 getStatus() {
        return status;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public void setId(String id) {
        this.id = id;
    }
}
