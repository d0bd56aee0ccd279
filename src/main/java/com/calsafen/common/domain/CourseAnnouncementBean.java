package com.calsafen.common.domain;

/**
 * A course announcement as listed on the detail screen; createtime reads "yyyy-MM-dd HH:mm:ss".
 */
public class CourseAnnouncementBean {
    private int id;
    private String title;
    private String creatorname;
    private String createtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public String getCreatetime() {
        return createtime;
    }
}
