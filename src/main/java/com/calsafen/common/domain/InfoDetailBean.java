package com.calsafen.common.domain;

/** A news article: title, html content, date, source and click count. */
public class InfoDetailBean {
    private String title;
    private String content;
    private String createTime;
    private String source;
    private int clickRate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSource() {
        return source;
    }

    public int getClickRate() {
        return clickRate;
    }
}
