package com.renroria.yunlong.bean.consume;

/**
 * The attachment of a consumable.
 */
public class AffixInfo {

    private String attachPath;
    private String attachName;
    private String attachSize;
    private String filenames;

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public void setAttachSize(String attachSize) {
        this.attachSize = attachSize;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }
}
