/*
 * Wraps one FavoriteCourseBean list, which is null until setFavoriteCourse stores the given
 * reference without copying.
 */
package com.calsafen.common.domain;

import java.util.List;

public class CollectCourseBean {

    private List<FavoriteCourseBean> favoriteCourse;

    public List<FavoriteCourseBean> getFavoriteCourse() {
        return favoriteCourse;
    }

    public void setFavoriteCourse(List<FavoriteCourseBean> favoriteCourse) {
        this.favoriteCourse = favoriteCourse;
    }
}
