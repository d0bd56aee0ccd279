/*
 * Read-only certificate record. The ids and certificateType are ints, while studyHour, courseGrade
 * and createTime stay as text, so a screen prints them as sent and must parse them for any
 * arithmetic or date handling.
 */
package com.calsafen.common.domain;

/**
 * One certificate of the student, as the certificate pager shows it.
 */
public class MyCertificateBean {
    private int certificateId;
    private int studentId;
    /**
     * This class does not define what each value means; callers branch on the raw int.
     */
    private int certificateType;
    private String courseName;
    private String teacherName;
    private String directorName;
    private String studyHour;
    private String courseGrade;
    private String createTime;
    private String schoolName;
    /**
     * Like every field here, stays null when the source leaves it out.
     */
    private String professionalName;

    public int getCertificateId() {
        return certificateId;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getDirectorName() {
        return directorName;
    }

    public String getStudyHour() {
        return studyHour;
    }

    public String getCourseGrade() {
        return courseGrade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getProfessionalName() {
        return professionalName;
    }
}
