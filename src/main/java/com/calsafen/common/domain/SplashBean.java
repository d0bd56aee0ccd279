package com.calsafen.common.domain;

/**
 * The splash image: its path below the server base, and its file name.
 */
public class SplashBean {
    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
