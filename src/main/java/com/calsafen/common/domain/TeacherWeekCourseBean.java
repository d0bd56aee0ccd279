package com.calsafen.common.domain;

import java.util.List;

/**
 * A teacher's week of lessons, one entry a day (TEACHER_COURSE_WEEK).
 */
public class TeacherWeekCourseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }
}
