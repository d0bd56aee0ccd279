/*
 * A top-level type distinct from ManageSignBean.RowsBean, with only title and content, both
 * read-only.
 */
package com.calsafen.common.domain;

/**
 * One frequently asked question.
 */
public class RowsBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
