package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FinshPagerBean {

    private String currentTag;
    private mk.M__581 title1;
    private mk.M__582 title2;
    private mk.M__583 message;

    public String getCurrentTag() {
        return currentTag;
    }

    public mk.M__581 getTitle1() {
        return title1;
    }

    public mk.M__582 getTitle2() {
        return title2;
    }

    public mk.M__583 getMessage() {
        return message;
    }
}
