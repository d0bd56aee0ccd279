package com.calsafen.common.domain;

/**
 * One note of a course or lesson, as NOTELIST lists it.
 */
public class ClassNoteListBean {

    private int id;
    private String content;
    private String catalogName;
    private String createTimeStr;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
