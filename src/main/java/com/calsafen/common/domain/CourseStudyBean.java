/*
 * Mutable holder for one set of course study figures, read and written only through paired getters
 * and setters with no parsing, checks or derived values. Most scores, counts and rates are kept as
 * strings exactly as supplied, while certType is an int and totalHour and offlineTime are doubles.
 * Callers must convert the string fields themselves before doing any arithmetic or comparison.
 */
package com.calsafen.common.domain;

public class CourseStudyBean {
    /**
     * Kept as text, so an average such as 87.5 stays in the string form it was given in, and is
     * null until set.
     */
    private String chapterScoreAvg;

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int certType;
    private String questionTotal;
    private String experScore;
    /**
     * Numeric field that reads 0.0 until set, unlike the string fields beside it, which stay null.
     */
    private double totalHour;
    private String notesTotal;
    private String discussTotal;
    private String examScore;
    private String homeworkRate;
    private String totalScore;
    private String chapterRate;
    /**
     * Stored as an unparsed string; no date or time format is checked here.
     */
    private String joinTime;
    private double offlineTime;

    public String getChapterScoreAvg() {
        return chapterScoreAvg;
    }

    public void setChapterScoreAvg(String chapterScoreAvg) {
        this.chapterScoreAvg = chapterScoreAvg;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getQuestionTotal() {
        return questionTotal;
    }

    public void setQuestionTotal(String questionTotal) {
        this.questionTotal = questionTotal;
    }

    public String getExperScore() {
        return experScore;
    }

    public void setExperScore(String experScore) {
        this.experScore = experScore;
    }

    public double getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(double totalHour) {
        this.totalHour = totalHour;
    }

    public String getNotesTotal() {
        return notesTotal;
    }

    public void setNotesTotal(String notesTotal) {
        this.notesTotal = notesTotal;
    }

    public String getDiscussTotal() {
        return discussTotal;
    }

    public void setDiscussTotal(String discussTotal) {
        this.discussTotal = discussTotal;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getHomeworkRate() {
        return homeworkRate;
    }

    public void setHomeworkRate(String homeworkRate) {
        this.homeworkRate = homeworkRate;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getChapterRate() {
        return chapterRate;
    }

    public void setChapterRate(String chapterRate) {
        this.chapterRate = chapterRate;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public double getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(double offlineTime) {
        this.offlineTime = offlineTime;
    }
}
