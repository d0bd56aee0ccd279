package com.calsafen.common.domain;

import java.util.List;

/** The courses a filter found. */
public class CategoryCouseBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }
}
