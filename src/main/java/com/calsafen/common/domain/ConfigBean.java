package com.calsafen.common.domain;

/**
 * One system setting: its key and value.
 */
public class ConfigBean {
    private String key;
    private String value;

    public String getValue() {
        return value;
    }
}
