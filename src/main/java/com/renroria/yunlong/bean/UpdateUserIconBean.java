package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class UpdateUserIconBean {

    private String name;
    private String path;
    private String size;
    private mk.M__239 fileTime;
    private mk.M__87 status;
    private String id;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public mk.M__239 getFileTime() {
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

    public mk.M__87 getStatus() {
        return status;
    }

    public void setFileTime(mk.M__239 fileTime) {
        this.fileTime = fileTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
