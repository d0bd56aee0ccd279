/*
 * Read-only course row with getters and no setters, filled by whatever deserializes it. score is a
 * double here but a String in the study-hub rows, so the two course types are not interchangeable.
 */
package com.calsafen.common.domain;

/** A course in the home and filter lists. */
public class CourseListBean {
    private int id;
    private String name;
    private String cover;
    private String teacherName;
    private int schoolId;
    private String schoolName;
    private int userCounts;
    private double score;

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

    public int getUserCounts() {
        return userCounts;
    }

    public double getScore() {
        return score;
    }
}
