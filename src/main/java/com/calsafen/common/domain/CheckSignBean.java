package com.calsafen.common.domain;

/** Answer of the daily check-in check: result "hasSign" when today is signed. */
public class CheckSignBean {
    private String result;

    public String getResult() {
        return result;
    }
}
