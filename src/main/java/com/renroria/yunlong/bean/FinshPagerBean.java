package com.renroria.yunlong.bean;

/**
 * Message of the guide web page when one page is finished.
 */
public class FinshPagerBean {

    /**
     * All four fields are getter-only strings, so each is null when the message leaves it out.
     */
    private String currentTag;
    private String title1;
    private String title2;
    private String message;

    public String getCurrentTag() {
        return currentTag;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getMessage() {
        return message;
    }
}
