/*
 * Mutable record with one getter and setter pair per field and no logic. Every value, the ids and
 * the correctness flag included, is a String, so callers convert numbers to text before setting
 * them.
 */
package com.calsafen.common.domain;

/**
 * One answer of an in-video quiz as COMMIT sends it (fastjson writes it through the getters).
 */
public class CommitAnswerBean {

    private String userId;
    private String cwId;
    private String courseId;
    private String cataId;
    private String answer;
    private String correct;

    /**
     * Getter names decide the JSON keys, so renaming a getter renames the key that COMMIT sends.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCataId() {
        return cataId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }
}
