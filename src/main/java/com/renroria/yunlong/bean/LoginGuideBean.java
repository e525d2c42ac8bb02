package com.renroria.yunlong.bean;

/**
 * Reply telling whether the log-in guide is shown.
 */
public class LoginGuideBean {

    /**
     * Raw text as sent. Compare it as a String and expect null.
     */
    private String rows;

    public String getRows() {
        return rows;
    }
}
