/*
 * Holds a list of sign-in records, each a ListBean made of plain fields with getters and setters
 * and no logic. The outer object only wraps the list. Nothing here fills, checks or sorts it, so
 * the list stays null until setList is called and may hold any number of entries, including none.
 * All time values are kept as unparsed strings, so any comparison or formatting is left to the
 * caller.
 */
package com.calsafen.common.domain;

import java.util.List;

public class SignSucceedBean {
    /**
     * Null until setList is called. The getter hands back the same list reference that was set, so
     * changes made through it show up here too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One sign-in entry. Int fields default to 0 and string fields to null when never set, so a
     * caller cannot tell an unset number from a real zero.
     */
    public static class ListBean {
        private int id;
        private int courseId;
        private String courseNum;
        private String courseName;
        private int secondTotal;
        /**
         * The five time fields from here down are stored as given, with no parsing and no check
         * that a start comes before its end.
         */
        private String signTime;
        private String signStartTime;
        private String lateStartTime;
        private String lateEndTime;
        private String courseStartTime;
        private int signTimeLength;
        private int status;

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

        public int getSecondTotal() {
            return secondTotal;
        }

        public void setSecondTotal(int secondTotal) {
            this.secondTotal = secondTotal;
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
    }
}
