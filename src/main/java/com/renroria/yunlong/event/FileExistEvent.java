/*
 * Reports whether a file exists together with its path; both values are fixed at construction and
 * only readable.
 */
package com.renroria.yunlong.event;

/**
 * @description 监听文件是否存在
 */
public class FileExistEvent {

    private boolean exist;
    private String path;

    public FileExistEvent(boolean exist, String path) {
        this.exist = exist;
        this.path = path;
    }

    public boolean isExist() {
        return exist;
    }

    public String getPath() {
        return path;
    }
}
