package com.renroria.yunlong.bean;

/**
 * Reply of a file upload: the stored file's name, path and size.
 */
public class UpdateUserIconBean {

    /**
     * Every field has a setter except status, which keeps what was received.
     */
    private String name;
    private String path;
    /**
     * size and fileTime are strings, so no unit or format is enforced here.
     */
    private String size;
    private String fileTime;
    private String id;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }
}
