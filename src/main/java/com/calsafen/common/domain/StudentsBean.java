/*
 * Carries one student's record within a course: identifiers, score and count totals, attendance
 * and progress figures, status fields and a selection flag. It is a plain holder with getters and
 * setters and no logic, so no value is computed, checked or kept in range here. Every total or
 * average must already be worked out by whoever sets it. Numeric fields default to 0 and strings
 * to null, so an unset figure reads the same as a real zero.
 */
package com.calsafen.common.domain;

public class StudentsBean {
    /**
     * id, userId, courseId and schoolId are separate int keys, and 0 is also what each reads when
     * never set.
     */
    private int id;
    private int userId;
    private String userName;
    private int courseId;
    private String stuNum;
    /**
     * The scores from here to totalScore are doubles, and nothing here checks that totalScore
     * agrees with the parts above it.
     */
    private double teachScore;
    private double experScoreAVG;
    private double testScoreAVG;
    private double finishClassScore;
    private double totalScore;
    private int totalClassnote;
    private int totalDiscuss;
    private int totalQuestion;
    /**
     * signPercent and homeworkPercent are doubles, while chapterPercent and totalHourPercent are
     * strings. The percent figures therefore come in two forms and need different handling when
     * shown or compared.
     */
    private double signPercent;
    private String chapterPercent;
    private double homeworkPercent;
    /**
     * totalHour is a double, so fractional hours are kept as set.
     */
    private double totalHour;
    private String totalHourPercent;
    private int totalDay;
    /**
     * status, passCheck and version are plain ints. This class gives no meaning to their values
     * and does not check them.
     */
    private int status;
    private int version;
    private int timeSpan;
    /**
     * createTime and modifyTime are kept as strings with no parsing, so their format is whatever
     * the setter was given.
     */
    private String createTime;
    private String modifyTime;
    private int passCheck;
    private int schoolId;

    //用于判断当前这个位置是否被选中了
    private boolean check;

    /**
     * Reads the selection flag, which is false until setCheck is called. No other field depends on
     * it, so toggling it changes nothing else in the record.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getChapterPercent() {
        return chapterPercent;
    }

    public void setChapterPercent(String chapterPercent) {
        this.chapterPercent = chapterPercent;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getExperScoreAVG() {
        return experScoreAVG;
    }

    public void setExperScoreAVG(double experScoreAVG) {
        this.experScoreAVG = experScoreAVG;
    }

    public double getFinishClassScore() {
        return finishClassScore;
    }

    public void setFinishClassScore(double finishClassScore) {
        this.finishClassScore = finishClassScore;
    }

    public double getHomeworkPercent() {
        return homeworkPercent;
    }

    public void setHomeworkPercent(double homeworkPercent) {
        this.homeworkPercent = homeworkPercent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPassCheck() {
        return passCheck;
    }

    public void setPassCheck(int passCheck) {
        this.passCheck = passCheck;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public double getSignPercent() {
        return signPercent;
    }

    public void setSignPercent(double signPercent) {
        this.signPercent = signPercent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStuNum() {
        return stuNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public double getTeachScore() {
        return teachScore;
    }

    public void setTeachScore(double teachScore) {
        this.teachScore = teachScore;
    }

    public double getTestScoreAVG() {
        return testScoreAVG;
    }

    public void setTestScoreAVG(double testScoreAVG) {
        this.testScoreAVG = testScoreAVG;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public int getTotalClassnote() {
        return totalClassnote;
    }

    public void setTotalClassnote(int totalClassnote) {
        this.totalClassnote = totalClassnote;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getTotalDiscuss() {
        return totalDiscuss;
    }

    public void setTotalDiscuss(int totalDiscuss) {
        this.totalDiscuss = totalDiscuss;
    }

    public double getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(double totalHour) {
        this.totalHour = totalHour;
    }

    public String getTotalHourPercent() {
        return totalHourPercent;
    }

    public void setTotalHourPercent(String totalHourPercent) {
        this.totalHourPercent = totalHourPercent;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
