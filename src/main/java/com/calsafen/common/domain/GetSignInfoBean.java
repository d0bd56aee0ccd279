/*
 * Mutable holder pairing one SignBean record with a list of KnowsBean id-and-name entries.
 * SignBean gathers course identity, counts, late-window limits, time strings and lengths as plain
 * ints and strings. KnowsBean holds just an int id and a name. Neither class parses, validates or
 * relates its fields; all behaviour is paired getters and setters, so any checks between values
 * fall to callers.
 */
package com.calsafen.common.domain;

import java.util.List;

public class GetSignInfoBean {

    private SignBean sign;
    /**
     * Null until set; the stored list reference is returned as is.
     */
    private List<KnowsBean> knows;

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public List<KnowsBean> getKnows() {
        return knows;
    }

    public void setKnows(List<KnowsBean> knows) {
        this.knows = knows;
    }

    /**
     * Static nested type, usable without a GetSignInfoBean instance; every int field reads 0 and
     * every string field null until set.
     */
    public static class SignBean {

        private int catId;
        private int classType;
        private int courseId;
        private String courseName;
        /**
         * Kept as a string alongside the int courseId; nothing ties the two together.
         */
        private String courseNum;
        /**
         * Like lateStartTime, lateEndTime, signStartTime and signTime, this is an unparsed string,
         * so comparing any of them needs parsing by the caller.
         */
        private String courseStartTime;
        private int id;
        /**
         * knowId and knowName are held separately from the knows list; no code here matches them
         * against a KnowsBean entry.
         */
        private int knowId;
        private String knowName;
        private int lateCnt;
        private String lateEndTime;
        /**
         * lateMin and lateMax are independent ints; nothing enforces lateMin <= lateMax.
         */
        private int lateMax;
        private int lateMin;
        private String lateStartTime;
        /**
         * noSignCnt, signCnt, lateCnt and stuCnt are set independently, so no relation such as
         * signCnt + noSignCnt == stuCnt is kept here.
         */
        private int noSignCnt;
        private int signCnt;
        /**
         * Int value stored apart from the signStartTime string; setting either leaves the other
         * unchanged.
         */
        private int signStart;
        private String signStartTime;
        private String signTime;
        /**
         * signTimeLength and videoLength are bare ints with no unit recorded in this class.
         */
        private int signTimeLength;
        /**
         * Any int is accepted; no set of allowed status values is defined here.
         */
        private int status;
        private int stuCnt;
        /**
         * studyId, catId and classType are plain ints with no lookup or range check.
         */
        private int studyId;
        private int videoLength;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKnowId() {
            return knowId;
        }

        public void setKnowId(int knowId) {
            this.knowId = knowId;
        }

        public String getKnowName() {
            return knowName;
        }

        public void setKnowName(String knowName) {
            this.knowName = knowName;
        }

        public int getLateCnt() {
            return lateCnt;
        }

        public void setLateCnt(int lateCnt) {
            this.lateCnt = lateCnt;
        }

        public String getLateEndTime() {
            return lateEndTime;
        }

        public void setLateEndTime(String lateEndTime) {
            this.lateEndTime = lateEndTime;
        }

        public int getLateMax() {
            return lateMax;
        }

        public void setLateMax(int lateMax) {
            this.lateMax = lateMax;
        }

        public int getLateMin() {
            return lateMin;
        }

        public void setLateMin(int lateMin) {
            this.lateMin = lateMin;
        }

        public String getLateStartTime() {
            return lateStartTime;
        }

        public void setLateStartTime(String lateStartTime) {
            this.lateStartTime = lateStartTime;
        }

        public int getNoSignCnt() {
            return noSignCnt;
        }

        public void setNoSignCnt(int noSignCnt) {
            this.noSignCnt = noSignCnt;
        }

        public int getSignCnt() {
            return signCnt;
        }

        public void setSignCnt(int signCnt) {
            this.signCnt = signCnt;
        }

        public int getSignStart() {
            return signStart;
        }

        public void setSignStart(int signStart) {
            this.signStart = signStart;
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

        public int getStuCnt() {
            return stuCnt;
        }

        public void setStuCnt(int stuCnt) {
            this.stuCnt = stuCnt;
        }

        public int getStudyId() {
            return studyId;
        }

        public void setStudyId(int studyId) {
            this.studyId = studyId;
        }

        public int getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(int videoLength) {
            this.videoLength = videoLength;
        }
    }

    /**
     * Static nested type holding one int id and one name, both unchecked; id reads 0 until set.
     */
    public static class KnowsBean {

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
