package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FinshPagerBean {

    private String currentTag;
    private mk.M__634 title1;
    private mk.M__635 title2;
    private mk.M__636 message;

    public String getCurrentTag() {
        return currentTag;
    }

    public mk.M__634 getTitle1() {
        return title1;
    }

    public mk.M__635 getTitle2() {
        return title2;
    }

    public mk.M__636 getMessage() {
        return message;
    }
}
