package com.calsafen.common.domain;

/**
 * One announcement in full; content is HTML.
 */
public class PublicColumnBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
