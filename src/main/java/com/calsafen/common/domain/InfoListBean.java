/*
 * Read-only news row with getters only. createTime is kept as raw text, so any formatting or
 * sorting by date needs the caller to parse it.
 */
package com.calsafen.common.domain;

/** A news item of the lists. */
public class InfoListBean {
    private int id;
    private String title;
    private String image;
    private String source;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }

    public String getCreateTime() {
        return createTime;
    }
}
