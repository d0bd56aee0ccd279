/*
 * Mutable holder pairing a course name and two time strings with a user id and a course id,
 * through plain accessors with no validation.
 */
package com.calsafen.common.domain;

/**
 * 描述：课程信息实体类
 */
public class CoursesInfoBean {

    private String courseName;
    private String joinTime;
    /**
     * Kept separately from joinTime; nothing here keeps the two time strings in step.
     */
    private String enrollment_time;
    /**
     * Both ids are ints and read 0 when never set.
     */
    private int userId;
    private int courseId;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getEnrollment_time() {
        return enrollment_time;
    }

    public void setEnrollment_time(String enrollment_time) {
        this.enrollment_time = enrollment_time;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
