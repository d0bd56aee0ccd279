/*
 * Wraps the found students as a list; students stays null when unset.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * description：教师--搜索课程学生 bean
 */
public class SearchSchoolStuBean {

    private List<StudentsBean> students;

    public List<StudentsBean> getStudents() {
        return students;
    }
}
