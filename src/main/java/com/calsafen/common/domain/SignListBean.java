/*
 * Describes one sign-in record: course identity, a knowledge name, a user name, several start, end
 * and time strings, a status, a long countTime and row and col positions. Each field is reached
 * through a plain getter and setter with no checks and no links between fields. cellMap holds the
 * nested CellMapBean, which declares no members, so it carries no data beyond being null or
 * present.
 */
package com.calsafen.common.domain;

public class SignListBean {

    /**
     * CellMapBean has no fields, so this value tells callers only whether it was set.
     */
    private CellMapBean cellMap;
    /**
     * row and col are plain ints with no bounds check; negative or very large values are stored as
     * given.
     */
    private int col;
    private int courseId;
    private String courseName;
    private String courseNum;
    private String courseStartTime;
    /**
     * countTime is a long, so it can hold values beyond the int range that the other numeric
     * fields use.
     */
    private long countTime;
    /**
     * hashVal is a stored int only; this class does not override hashCode or equals, so it plays
     * no part in hashing or comparing beans.
     */
    private int hashVal;
    private int id;
    private String knowName;
    private String lateEndTime;
    private String lateStartTime;
    private int row;
    private String signStartTime;
    private String signTime;
    private int signTimeLength;
    private int status;
    private String time;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CellMapBean getCellMap() {
        return cellMap;
    }

    public void setCellMap(CellMapBean cellMap) {
        this.cellMap = cellMap;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public int getHashVal() {
        return hashVal;
    }

    public void setHashVal(int hashVal) {
        this.hashVal = hashVal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLateEndTime() {
        return lateEndTime;
    }

    public void setLateEndTime(String lateEndTime) {
        this.lateEndTime = lateEndTime;
    }

    public String getLateStartTime() {
        return lateStartTime;
    }

    public void setLateStartTime(String lateStartTime) {
        this.lateStartTime = lateStartTime;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getSignTimeLength() {
        return signTimeLength;
    }

    public void setSignTimeLength(int signTimeLength) {
        this.signTimeLength = signTimeLength;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getKnowName() {
        return knowName;
    }

    public void setKnowName(String knowName) {
        this.knowName = knowName;
    }

    /**
     * Declares no fields or methods, so any instance is empty.
     */
    public static class CellMapBean {
    }
}
