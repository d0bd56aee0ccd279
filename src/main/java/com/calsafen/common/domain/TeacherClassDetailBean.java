/*
 * Carries one course's detail for the teacher view. The course part is its name, cover, status,
 * description and head count. The teacher part is their name, school, job title, picture and
 * descriptive text. Only getters exist, so values arrive by direct field setting.
 */
package com.calsafen.common.domain;

/**
 * One course as its teacher sees it (TEACHER_COURSE_DETAIL). courseStatus is "finish" for an
 * ended course.
 */
public class TeacherClassDetailBean {
    private String name;
    private String cover;
    private String teacherName;
    /**
     * An int, so a missing count reads as 0 rather than null.
     */
    private int userCounts;
    private String courseStatus;
    private String description;
    private String teacherDec;
    private String teacherSchoolName;
    private String jobTitleName;
    private String teacherImg;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getUserCounts() {
        return userCounts;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getTeacherDec() {
        return teacherDec;
    }

    public String getTeacherSchoolName() {
        return teacherSchoolName;
    }

    public String getJobTitleName() {
        return jobTitleName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }
}
