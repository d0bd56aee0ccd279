/*
 * Holds an isOpenMooc flag, read through isIsOpenMooc, and a demoTime string; the flag defaults to
 * false.
 */
package com.calsafen.common.domain;

/**
 *  公用的MookConfig
 */
public class MookConfigBean {

    private boolean isOpenMooc;
    private String demoTime;

    public boolean isIsOpenMooc() {
        return isOpenMooc;
    }

    public void setIsOpenMooc(boolean isOpenMooc) {
        this.isOpenMooc = isOpenMooc;
    }

    public String getDemoTime() {
        return demoTime;
    }

    public void setDemoTime(String demoTime) {
        this.demoTime = demoTime;
    }

}
