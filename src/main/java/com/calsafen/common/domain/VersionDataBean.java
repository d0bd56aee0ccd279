package com.calsafen.common.domain;

/** The newest app version: code, size in bytes, notes, type ("1" forced) and apk path. */
public class VersionDataBean {
    private String versionCode;
    private long versionBig;
    private String updateInfo;
    private String versionType;
    private String updateUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public long getVersionBig() {
        return versionBig;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getVersionType() {
        return versionType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
