/*
 * Self-referencing: subList holds more DiscussListBean entries, so a thread and its replies share
 * one type, and a reply can carry its own subList.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * A question or discussion post (PROLIST, DISCUSSLIST), or one thread with its replies (PRODETAIL).
 */
public class DiscussListBean {

    private int id;
    private String content;
    private String createTimeStr;
    private String name;
    private String image;
    /**
     * Kept as text, unlike the int id, so any arithmetic on the count needs a parse first.
     */
    private String subCount;
    private List<DiscussListBean> subList;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSubCount() {
        return subCount;
    }

    public List<DiscussListBean> getSubList() {
        return subList;
    }
}
