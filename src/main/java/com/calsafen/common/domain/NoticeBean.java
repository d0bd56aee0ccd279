/*
 * Wraps one content string; the field is package-private, not private.
 */
package com.calsafen.common.domain;

public class NoticeBean {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
