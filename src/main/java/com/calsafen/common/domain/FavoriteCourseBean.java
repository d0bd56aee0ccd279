package com.calsafen.common.domain;

/**
 * A course row of the study hub (joined or favourite). putaway 0 means the course was taken
 * off the shelf; userCounts or stuCount holds the learner count.
 */
public class FavoriteCourseBean {
    private int id;
    private String name;
    private String cover;
    private String teacherName;
    private String teacherSchoolName;
    private String schoolName;
    private String modeltype;
    private String userCounts;
    private String stuCount;
    private int learnProgress;
    private String score;
    private int putaway;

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

    public String getTeacherSchoolName() {
        return teacherSchoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getModeltype() {
        return modeltype;
    }

    public String getUserCounts() {
        return userCounts;
    }

    public String getStuCount() {
        return stuCount;
    }

    public int getLearnProgress() {
        return learnProgress;
    }

    public String getScore() {
        return score;
    }

    public int getPutaway() {
        return putaway;
    }
}
