package com.calsafen.common.domain;

/**
 * The course part of the detail answer. inClassStatus is "coming", "finish" or another value for
 * an ongoing course; videoplay "obo" makes the lessons open in order; modeltype is MOOC, SPOC,
 * MODEL, FREE or MINI (a MINI course plays its own video).
 */
public class CourseDetailBean {
    private String name;
    private String cover;
    private String description;
    private String teacherName;
    private String teacherImg;
    private String teacherDec;
    private String teacherSchoolName;
    private String jobTitleName;
    private int userCounts;
    private int chargePerson;
    private String inClassStatus;
    private String videoplay;
    private String modeltype;
    private String video;
    private String shareUrl;
    private String shareTitle;
    private int schoolId;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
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

    public int getUserCounts() {
        return userCounts;
    }

    public int getChargePerson() {
        return chargePerson;
    }

    public String getInClassStatus() {
        return inClassStatus;
    }

    public String getVideoplay() {
        return videoplay;
    }

    public String getModeltype() {
        return modeltype;
    }

    public String getVideo() {
        return video;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getSchoolId() {
        return schoolId;
    }
}
