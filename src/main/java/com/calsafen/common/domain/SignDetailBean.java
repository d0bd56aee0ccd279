/*
 * Carries the details of one sign-in session for display: course and knowledge-point identifiers,
 * several time strings, a QR code path, a long countTime, four counters and three lists of users.
 * Every member is a plain getter or setter, so the bean keeps no rules between its fields. The
 * three user lists all use the nested NosignListBean type, which holds only an id and a name. Each
 * list and string is null and each number zero until set.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * description：管理员--扫码签到 bean
 */
public class SignDetailBean {

    private String callTime;
    private int catId;
    private int courseId;
    private String courseName;
    private String courseNum;
    /**
     * countTime is a long, unlike the int counters, so it can hold values beyond the int range.
     */
    private long countTime;
    private int id;
    private int knowId;
    private String knowName;
    /**
     * lateCnt, noSignCnt, signCnt and stuCnt are set separately from the lists; nothing here ties
     * them to list sizes, so signCnt can read 3 while signList is empty or null.
     */
    private int lateCnt;
    /**
     * lateETime and lateEndTime, like lateSTime and lateStartTime, are separate strings; setting
     * one never updates the other.
     */
    private String lateETime;
    private String lateEndTime;
    private String lateSTime;
    private String lateStartTime;
    private int noSignCnt;
    private String qrcodePath;
    private int signCnt;
    private String signETime;
    private String signStartTime;
    private String signTime;
    private int signTimeLength;
    private int stuCnt;
    private int studyId;
    private String time;
    private int videoLength;
    /**
     * All three lists share the NosignListBean element type, whatever group they hold, and are
     * stored by reference, so changing a returned list changes this bean.
     */
    private List<NosignListBean> lateList;
    private List<NosignListBean> nosignList;
    private List<NosignListBean> signList;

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

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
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

    public String getLateETime() {
        return lateETime;
    }

    public void setLateETime(String lateETime) {
        this.lateETime = lateETime;
    }

    public String getLateEndTime() {
        return lateEndTime;
    }

    public void setLateEndTime(String lateEndTime) {
        this.lateEndTime = lateEndTime;
    }

    public String getLateSTime() {
        return lateSTime;
    }

    public void setLateSTime(String lateSTime) {
        this.lateSTime = lateSTime;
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

    public String getQrcodePath() {
        return qrcodePath;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }

    public int getSignCnt() {
        return signCnt;
    }

    public void setSignCnt(int signCnt) {
        this.signCnt = signCnt;
    }

    public String getSignETime() {
        return signETime;
    }

    public void setSignETime(String signETime) {
        this.signETime = signETime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public int getSignTimeLength() {
        return signTimeLength;
    }

    public void setSignTimeLength(int signTimeLength) {
        this.signTimeLength = signTimeLength;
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

    public List<NosignListBean> getLateList() {
        return lateList;
    }

    public void setLateList(List<NosignListBean> lateList) {
        this.lateList = lateList;
    }

    public List<NosignListBean> getNosignList() {
        return nosignList;
    }

    public void setNosignList(List<NosignListBean> nosignList) {
        this.nosignList = nosignList;
    }

    public List<NosignListBean> getSignList() {
        return signList;
    }

    public void setSignList(List<NosignListBean> signList) {
        this.signList = signList;
    }

    /**
     * Static nested type, so instances can be created without an enclosing SignDetailBean; it
     * pairs an int userId with a userName string and nothing more.
     */
    public static class NosignListBean {

        private int userId;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
