/*
 * Groups courses into three FavoriteCourseBean lists named endClass, readyClass and nowClass, each
 * null until set and returned by reference.
 */
package com.calsafen.common.domain;

import java.util.List;

public class MyCourseBean {

    /**
     * Nothing here moves a course from one list to another or checks for overlap, so the same
     * course can appear in several lists.
     */
    private List<FavoriteCourseBean> endClass;
    private List<FavoriteCourseBean> readyClass;
    private List<FavoriteCourseBean> nowClass;

    public List<FavoriteCourseBean> getEndClass() {
        return endClass;
    }

    public void setEndClass(List<FavoriteCourseBean> endClass) {
        this.endClass = endClass;
    }

    public List<FavoriteCourseBean> getReadyClass() {
        return readyClass;
    }

    public void setReadyClass(List<FavoriteCourseBean> readyClass) {
        this.readyClass = readyClass;
    }

    public List<FavoriteCourseBean> getNowClass() {
        return nowClass;
    }

    public void setNowClass(List<FavoriteCourseBean> nowClass) {
        this.nowClass = nowClass;
    }
}
