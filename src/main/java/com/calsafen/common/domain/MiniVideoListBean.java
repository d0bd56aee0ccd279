/*
 * Same read-only fields as CourseListBean except userCounts and score, so code that shows both
 * kinds of row cannot read a learner count or rating from this one.
 */
package com.calsafen.common.domain;

/** A mini video course in the home and filter lists. */
public class MiniVideoListBean {
    private int id;
    private String name;
    private String cover;
    private String teacherName;
    private int schoolId;
    private String schoolName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
