/*
 * Plain holder for course-level summary figures. Counts are kept as ints, while scores, rates and
 * video totals are doubles because listed values such as 86.7 and 11.6 carry fractions. Each
 * getter returns exactly what its setter stored. No total, average or rate is computed from the
 * other fields, so updating studentTotal or passingNum leaves passingRate unchanged.
 */
package com.calsafen.common.domain;

public class CourseBaseInfoBean {

    /**
     * avgScore : 86.7
     * beginTime : 2016-11-11
     * classNoteTotal : 26
     * discussTotal : 0
     * examTotal : 10
     * id : 63
     * learnHour : 40
     * modelType : 单选题\多选题\判断题
     * name : 计算机基础实务
     * offlineTime : 24
     * originTotal : 37
     * passingNum : 3
     * passingRate : 100.0
     * schoolId : 1
     * stuQuesTotal : 32
     * studentTotal : 9
     * teaDiscTotal : 0
     * totalScore : 150.0
     * vedioLength : 92
     * videoLearnTotal : 11.6
     * videoTotal : 75.4
     */

    private double avgScore;
    /**
     * beginTime is kept as text and is never parsed here. Comparing or sorting by date needs the
     * caller to parse it first.
     */
    private String beginTime;
    private int classNoteTotal;
    private int discussTotal;
    private int examTotal;
    private int id;
    private int learnHour;
    /**
     * modelType is a single string; the listed value joins several type names with backslashes.
     * Nothing here splits it, so callers that need separate names must split it themselves.
     */
    private String modelType;
    private String name;
    private int offlineTime;
    private int originTotal;
    private int passingNum;
    /**
     * passingRate is stored beside passingNum and studentTotal, not derived from them. A caller
     * that changes one of them must also set the others if they are meant to agree.
     */
    private double passingRate;
    private int schoolId;
    private int stuQuesTotal;
    private int studentTotal;
    private int teaDiscTotal;
    /**
     * totalScore is a double, so a whole value such as 150 turns into the text 150.0 when
     * concatenated or passed to String.valueOf. Format it first if a whole number should be shown.
     */
    private double totalScore;
    /**
     * vedioLength is an int, so it cannot hold a fraction, unlike videoTotal and videoLearnTotal.
     * Its accessors keep the same spelling: getVedioLength and setVedioLength.
     */
    private int vedioLength;
    private double videoLearnTotal;
    /**
     * videoLearnTotal and videoTotal are set independently, so any ratio between them must be
     * computed by the caller. With the listed values, 11.6 / 75.4 is about 0.154. Dividing by a
     * videoTotal of 0.0 gives Infinity or NaN in double arithmetic rather than throwing.
     */
    private double videoTotal;

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getClassNoteTotal() {
        return classNoteTotal;
    }

    public void setClassNoteTotal(int classNoteTotal) {
        this.classNoteTotal = classNoteTotal;
    }

    public int getDiscussTotal() {
        return discussTotal;
    }

    public void setDiscussTotal(int discussTotal) {
        this.discussTotal = discussTotal;
    }

    public int getExamTotal() {
        return examTotal;
    }

    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLearnHour() {
        return learnHour;
    }

    public void setLearnHour(int learnHour) {
        this.learnHour = learnHour;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(int offlineTime) {
        this.offlineTime = offlineTime;
    }

    public int getOriginTotal() {
        return originTotal;
    }

    public void setOriginTotal(int originTotal) {
        this.originTotal = originTotal;
    }

    public int getPassingNum() {
        return passingNum;
    }

    public void setPassingNum(int passingNum) {
        this.passingNum = passingNum;
    }

    public double getPassingRate() {
        return passingRate;
    }

    public void setPassingRate(double passingRate) {
        this.passingRate = passingRate;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getStuQuesTotal() {
        return stuQuesTotal;
    }

    public void setStuQuesTotal(int stuQuesTotal) {
        this.stuQuesTotal = stuQuesTotal;
    }

    public int getStudentTotal() {
        return studentTotal;
    }

    public void setStudentTotal(int studentTotal) {
        this.studentTotal = studentTotal;
    }

    public int getTeaDiscTotal() {
        return teaDiscTotal;
    }

    public void setTeaDiscTotal(int teaDiscTotal) {
        this.teaDiscTotal = teaDiscTotal;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getVedioLength() {
        return vedioLength;
    }

    public void setVedioLength(int vedioLength) {
        this.vedioLength = vedioLength;
    }

    public double getVideoLearnTotal() {
        return videoLearnTotal;
    }

    public void setVideoLearnTotal(double videoLearnTotal) {
        this.videoLearnTotal = videoLearnTotal;
    }

    public double getVideoTotal() {
        return videoTotal;
    }

    public void setVideoTotal(double videoTotal) {
        this.videoTotal = videoTotal;
    }
}
