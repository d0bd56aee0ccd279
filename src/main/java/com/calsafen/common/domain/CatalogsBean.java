/*
 * Holds one catalog entry: private fields with one getter and one setter each and no logic in
 * between, plus a list of ListBean children. Every value is read back exactly as it was stored.
 * Nothing is validated, derived or cross-checked, so a flag or counter never changes because
 * another one did. The key list in the block comment below names these same fields, with one
 * entry's values.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * This class is neither Serializable nor Parcelable, so an instance cannot go into an Android
 * Intent extra as it is. CourseCatalogListBean holds many of the same fields and is Parcelable.
 */
public class CatalogsBean {

    /**
     * answerBeginTimeStr : null
     * answerEndTimeStr : null
     * canBeLearn : true
     * catalogOrder : 1
     * cbiId : 0
     * chapterIsFinish : false
     * classType : 1
     * courseType : 1
     * createTime : null
     * currentKnowledge : 1
     * deliveryTimeStr : null
     * examQuestionsCount : 0
     * id : 5009
     * isAfterSchoolWork : 0
     * isChapterTest : 0
     * isClassWork : 0
     * isFinish : false
     * list : []
     * parentId : 0
     * status : 0
     * teachVideo : null
     * title : 第1章 华夏试炼：古代战争与秦王崛起
     * totalHour : 0
     * type : 10
     * videoIsFinish : 0
     * videoLength : 0
     * videoSize : 0
     */

    private String answerBeginTimeStr;
    /**
     * The time values here (answerBeginTimeStr, answerEndTimeStr, createTime, deliveryTimeStr) are
     * kept as raw strings and are null until set. Nothing here parses them, so any format check
     * falls to the caller.
     */
    private String answerEndTimeStr;
    /**
     * This is a primitive boolean, so it reads false until set. A value that was never set cannot
     * be told apart from an explicit false.
     */
    private boolean canBeLearn;
    private int catalogOrder;
    private int cbiId;
    private boolean chapterIsFinish;
    private int classType;
    private int courseType;
    private String createTime;
    private int currentKnowledge;
    private String deliveryTimeStr;
    private int examQuestionsCount;
    private int id;
    /**
     * isAfterSchoolWork, isChapterTest and isClassWork are ints, not booleans. Any integer is kept
     * as given, and 0 is both the value listed above and the default before any setter runs.
     */
    private int isAfterSchoolWork;
    private int isChapterTest;
    private int isClassWork;
    /**
     * The accessors are isFinish() and setFinish(), so under JavaBeans naming the property is
     * finish, not isFinish. Likewise chapterIsFinish is read through isChapterIsFinish() and
     * canBeLearn through isCanBeLearn().
     */
    private boolean isFinish;
    private int parentId;
    private int status;
    private String teachVideo;
    private String title;
    private int totalHour;
    private int type;
    private int videoIsFinish;
    private int videoLength;
    /**
     * videoSize is an int here, while CourseCatalogListBean keeps videoSize as a double. Copying
     * from that bean needs an explicit cast that drops the fraction, so 12.9 becomes 12.
     */
    private int videoSize;
    /**
     * The list is null until setList runs; the block comment above lists it as empty. getList
     * hands out the stored reference itself, so a caller that edits the returned list changes this
     * bean.
     */
    private List<ListBean> list;

    public String getAnswerBeginTimeStr() {
        return answerBeginTimeStr;
    }

    public void setAnswerBeginTimeStr(String answerBeginTimeStr) {
        this.answerBeginTimeStr = answerBeginTimeStr;
    }

    public String getAnswerEndTimeStr() {
        return answerEndTimeStr;
    }

    public void setAnswerEndTimeStr(String answerEndTimeStr) {
        this.answerEndTimeStr = answerEndTimeStr;
    }

    public boolean isCanBeLearn() {
        return canBeLearn;
    }

    public void setCanBeLearn(boolean canBeLearn) {
        this.canBeLearn = canBeLearn;
    }

    public int getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(int catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public int getCbiId() {
        return cbiId;
    }

    public void setCbiId(int cbiId) {
        this.cbiId = cbiId;
    }

    public boolean isChapterIsFinish() {
        return chapterIsFinish;
    }

    public void setChapterIsFinish(boolean chapterIsFinish) {
        this.chapterIsFinish = chapterIsFinish;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrentKnowledge() {
        return currentKnowledge;
    }

    public void setCurrentKnowledge(int currentKnowledge) {
        this.currentKnowledge = currentKnowledge;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public int getExamQuestionsCount() {
        return examQuestionsCount;
    }

    public void setExamQuestionsCount(int examQuestionsCount) {
        this.examQuestionsCount = examQuestionsCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAfterSchoolWork() {
        return isAfterSchoolWork;
    }

    public void setIsAfterSchoolWork(int isAfterSchoolWork) {
        this.isAfterSchoolWork = isAfterSchoolWork;
    }

    public int getIsChapterTest() {
        return isChapterTest;
    }

    public void setIsChapterTest(int isChapterTest) {
        this.isChapterTest = isChapterTest;
    }

    public int getIsClassWork() {
        return isClassWork;
    }

    public void setIsClassWork(int isClassWork) {
        this.isClassWork = isClassWork;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeachVideo() {
        return teachVideo;
    }

    public void setTeachVideo(String teachVideo) {
        this.teachVideo = teachVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(int totalHour) {
        this.totalHour = totalHour;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVideoIsFinish() {
        return videoIsFinish;
    }

    public void setVideoIsFinish(int videoIsFinish) {
        this.videoIsFinish = videoIsFinish;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The given list is stored without copying, and null is accepted. Later changes made by
     * whoever owns that list show through this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
