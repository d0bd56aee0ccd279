/*
 * Holds the values for one list entry and carries them between Android components through a
 * Parcel. writeToParcel writes 34 fields in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two must
 * always be changed together. The four fields declared after canBeLearn, including the nested
 * ResVideoResolutionsJsonBean, are held only in memory and filled through setters. Every other
 * member is a plain getter or setter with no checks, so any value, null strings included, is
 * stored and returned as given.
 */
package com.calsafen.common.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日历-列表
 */
public class ListBean implements Parcelable {
    /**
     * The raw and Str variants of the answer times are separate strings; nothing in this class
     * converts one into the other, so setting answerBeginTime leaves answerBeginTimeStr unchanged.
     */
    private String answerBeginTime;
    private String answerBeginTimeStr;
    private String answerEndTime;
    private String answerEndTimeStr;
    /**
     * catalogOrder is a double, so a fractional value such as 2.5 survives the Parcel round trip
     * through writeDouble and readDouble; catalogOrderStr is stored on its own and is not derived
     * from it here.
     */
    private double catalogOrder;
    private String catalogOrderStr;
    private int cbiId;
    private String createTime;
    private int currentKnowledge;
    private String deliveryTimeStr;
    private int id;
    /**
     * These three flags are ints rather than booleans, and no range is enforced, so any int, not
     * just 0 or 1, is stored and parceled unchanged.
     */
    private int isAfterSchoolWork;
    private int isChapterTest;
    private int isClassWork;
    private int parentId;
    private int status;
    private String teachVideo;
    private String title;
    private String courseType;
    private String knowName;
    private int totalHour;
    private int type;
    private int videoIsFinish;
    private int videoLength;
    private double videoSize;
    private String name;
    private String week;
    private String callTime;
    private String courseName;
    private int courseSignId;
    private int signType;
    private String stuSignTime;
    private int classType;
    /**
     * canBeLearn is the only boolean that goes into the Parcel, where it is written as a single
     * byte.
     */
    private boolean canBeLearn;
    private boolean chapterIsFinish;  //视频-章节测验全部完成
    /**
     * This field and the three below it are neither written by writeToParcel nor read by the
     * Parcel constructor, nor printed by toString, so an instance rebuilt from a Parcel holds
     * false, 0, null and null for chapterIsFinish, examQuestionsCount, resVideoResolutionsJson and
     * videoResolutions.
     */
    private int examQuestionsCount;
    /**
     * Held by reference: the getter returns the same nested object, so changing its fluencyModel
     * changes what this bean reports.
     */
    private ResVideoResolutionsJsonBean resVideoResolutionsJson;
    private String videoResolutions;

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseSignId() {
        return courseSignId;
    }

    public void setCourseSignId(int courseSignId) {
        this.courseSignId = courseSignId;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getStuSignTime() {
        return stuSignTime;
    }

    public void setStuSignTime(String stuSignTime) {
        this.stuSignTime = stuSignTime;
    }

    public String getAnswerBeginTime() {
        return answerBeginTime;
    }

    public void setAnswerBeginTime(String answerBeginTime) {
        this.answerBeginTime = answerBeginTime;
    }

    public String getAnswerBeginTimeStr() {
        return answerBeginTimeStr;
    }

    public void setAnswerBeginTimeStr(String answerBeginTimeStr) {
        this.answerBeginTimeStr = answerBeginTimeStr;
    }

    public String getAnswerEndTime() {
        return answerEndTime;
    }

    public void setAnswerEndTime(String answerEndTime) {
        this.answerEndTime = answerEndTime;
    }

    public String getAnswerEndTimeStr() {
        return answerEndTimeStr;
    }

    public void setAnswerEndTimeStr(String answerEndTimeStr) {
        this.answerEndTimeStr = answerEndTimeStr;
    }

    public double getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(double catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public String getCatalogOrderStr() {
        return catalogOrderStr;
    }

    public void setCatalogOrderStr(String catalogOrderStr) {
        this.catalogOrderStr = catalogOrderStr;
    }

    public int getCbiId() {
        return cbiId;
    }

    public void setCbiId(int cbiId) {
        this.cbiId = cbiId;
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

    public double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getKnowName() {
        return knowName;
    }

    public void setKnowName(String knowName) {
        this.knowName = knowName;
    }

    public boolean isCanBeLearn() {
        return canBeLearn;
    }

    public void setCanBeLearn(boolean canBeLearn) {
        this.canBeLearn = canBeLearn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints, doubles and one byte are written, with no file
        // descriptors that would need the CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * A Parcel stores no field names, only values in sequence, so the reader must take the same
     * types in the same order; a write added here without the matching read in the constructor
     * would make every later read take bytes meant for another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answerBeginTime);
        dest.writeString(this.answerBeginTimeStr);
        dest.writeString(this.answerEndTime);
        dest.writeString(this.answerEndTimeStr);
        // writeDouble and writeInt take different amounts of space, so swapping a field's type on
        // one side only would also shift every read after it.
        dest.writeDouble(this.catalogOrder);
        dest.writeString(this.catalogOrderStr);
        dest.writeInt(this.cbiId);
        dest.writeString(this.createTime);
        dest.writeInt(this.currentKnowledge);
        dest.writeString(this.deliveryTimeStr);
        dest.writeInt(this.id);
        dest.writeInt(this.isAfterSchoolWork);
        dest.writeInt(this.isChapterTest);
        dest.writeInt(this.isClassWork);
        dest.writeInt(this.parentId);
        dest.writeInt(this.status);
        dest.writeString(this.teachVideo);
        dest.writeString(this.title);
        dest.writeString(this.courseType);
        dest.writeString(this.knowName);
        dest.writeInt(this.totalHour);
        dest.writeInt(this.type);
        dest.writeInt(this.videoIsFinish);
        dest.writeInt(this.videoLength);
        dest.writeDouble(this.videoSize);
        dest.writeString(this.name);
        dest.writeString(this.week);
        dest.writeString(this.callTime);
        dest.writeString(this.courseName);
        dest.writeInt(this.courseSignId);
        dest.writeInt(this.signType);
        dest.writeString(this.stuSignTime);
        dest.writeInt(this.classType);
        // The flags argument is not used; the boolean is written as 1 or 0 because it is sent as a
        // plain byte.
        dest.writeByte(this.canBeLearn ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default, meaning null strings, 0 numbers and false booleans,
     * until setters fill it in.
     */
    public ListBean() {
    }

    /**
     * Mirrors writeToParcel line for line; this is the only place the Parcel contents are turned
     * back into fields, and it is called from CREATOR.createFromParcel.
     */
    protected ListBean(Parcel in) {
        this.answerBeginTime = in.readString();
        this.answerBeginTimeStr = in.readString();
        this.answerEndTime = in.readString();
        this.answerEndTimeStr = in.readString();
        this.catalogOrder = in.readDouble();
        this.catalogOrderStr = in.readString();
        this.cbiId = in.readInt();
        this.createTime = in.readString();
        this.currentKnowledge = in.readInt();
        this.deliveryTimeStr = in.readString();
        this.id = in.readInt();
        this.isAfterSchoolWork = in.readInt();
        this.isChapterTest = in.readInt();
        this.isClassWork = in.readInt();
        this.parentId = in.readInt();
        this.status = in.readInt();
        this.teachVideo = in.readString();
        this.title = in.readString();
        this.courseType = in.readString();
        this.knowName = in.readString();
        this.totalHour = in.readInt();
        this.type = in.readInt();
        this.videoIsFinish = in.readInt();
        this.videoLength = in.readInt();
        this.videoSize = in.readDouble();
        this.name = in.readString();
        this.week = in.readString();
        this.callTime = in.readString();
        this.courseName = in.readString();
        this.courseSignId = in.readInt();
        this.signType = in.readInt();
        this.stuSignTime = in.readString();
        this.classType = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.canBeLearn = in.readByte() != 0;
    }

    @Override
    public String toString() {
        // Prints the same 34 fields that are parceled, quoting the strings, so a null string shows
        // as 'null' and cannot be told apart from the text null.
        return "ListBean{" +
                "answerBeginTime='" + answerBeginTime + '\'' +
                ", answerBeginTimeStr='" + answerBeginTimeStr + '\'' +
                ", answerEndTime='" + answerEndTime + '\'' +
                ", answerEndTimeStr='" + answerEndTimeStr + '\'' +
                ", catalogOrder=" + catalogOrder +
                ", catalogOrderStr='" + catalogOrderStr + '\'' +
                ", cbiId=" + cbiId +
                ", createTime='" + createTime + '\'' +
                ", currentKnowledge=" + currentKnowledge +
                ", deliveryTimeStr='" + deliveryTimeStr + '\'' +
                ", id=" + id +
                ", isAfterSchoolWork=" + isAfterSchoolWork +
                ", isChapterTest=" + isChapterTest +
                ", isClassWork=" + isClassWork +
                ", parentId=" + parentId +
                ", status=" + status +
                ", teachVideo='" + teachVideo + '\'' +
                ", title='" + title + '\'' +
                ", courseType='" + courseType + '\'' +
                ", knowName='" + knowName + '\'' +
                ", totalHour=" + totalHour +
                ", type=" + type +
                ", videoIsFinish=" + videoIsFinish +
                ", videoLength=" + videoLength +
                ", videoSize=" + videoSize +
                ", name='" + name + '\'' +
                ", week='" + week + '\'' +
                ", callTime='" + callTime + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseSignId=" + courseSignId +
                ", signType=" + signType +
                ", stuSignTime='" + stuSignTime + '\'' +
                ", classType=" + classType +
                ", canBeLearn=" + canBeLearn +
                '}';
    }


    public boolean isChapterIsFinish() {
        return chapterIsFinish;
    }

    public void setChapterIsFinish(boolean chapterIsFinish) {
        this.chapterIsFinish = chapterIsFinish;
    }

    public int getExamQuestionsCount() {
        return examQuestionsCount;
    }

    public void setExamQuestionsCount(int examQuestionsCount) {
        this.examQuestionsCount = examQuestionsCount;
    }

    public ResVideoResolutionsJsonBean getResVideoResolutionsJson() {
        return resVideoResolutionsJson;
    }

    public void setResVideoResolutionsJson(ResVideoResolutionsJsonBean resVideoResolutionsJson) {
        this.resVideoResolutionsJson = resVideoResolutionsJson;
    }

    public String getVideoResolutions() {
        return videoResolutions;
    }

    public void setVideoResolutions(String videoResolutions) {
        this.videoResolutions = videoResolutions;
    }

    /**
     * Plain holder with a single string; it is not Parcelable, which matches it never being
     * written into the Parcel.
     */
    public static class ResVideoResolutionsJsonBean {

        private String fluencyModel;

        public String getFluencyModel() {
            return fluencyModel;
        }

        public void setFluencyModel(String fluencyModel) {
            this.fluencyModel = fluencyModel;
        }
    }

    /**
     * Android unparcels a Parcelable by looking up this public static field named CREATOR;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
        @Override
        public ListBean createFromParcel(Parcel source) {
            return new ListBean(source);
        }

        @Override
        public ListBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel machinery
            // fills it afterwards.
            return new ListBean[size];
        }
    };

}
