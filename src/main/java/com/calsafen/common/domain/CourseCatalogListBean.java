/*
 * Catalog entry that can move between Android components through Parcelable. Getters and setters
 * hold the values, writeToParcel flattens every field into a Parcel, and the protected Parcel
 * constructor, reached through CREATOR, rebuilds them. A Parcel stores values by position, not by
 * name, so the write and read sequences form one fixed contract. Both list the fields in the same
 * order, which differs from the declaration order. A new field must be added at the same position
 * in both methods, and toString lists every field with its value.
 */
package com.calsafen.common.domain;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课期目录
 */
@SuppressLint("ParcelCreator")
public class CourseCatalogListBean implements Parcelable {

    private String answerBeginTimeStr;
    private String answerEndTimeStr;
    private int catalogOrder;
    /**
     * catalogOrderStr is kept alongside catalogOrder with no link between them. Setting one never
     * updates the other.
     */
    private String catalogOrderStr;
    private int cbiId;
    private String createTime;
    private String deliveryTimeStr;
    private int id;
    private int isAfterSchoolWork;
    private int isChapterTest;
    private int isClassWork;
    private int parentId;
    private int status;
    private String title;
    private int totalHour;
    private int type;
    private int videoIsFinish;
    private boolean isFinish; //是否完成
    private boolean chapterIsFinish;
    private int videoLength;
    /**
     * videoSize is a double, written with writeDouble and read with readDouble. Changing its type
     * means changing both calls together.
     */
    private double videoSize;
    /**
     * The list is null on a bean built with the no-arg constructor. After unparceling it is always
     * a new ArrayList, which may be empty.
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

    public int getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(int catalogOrder) {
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isChapterIsFinish() {
        return chapterIsFinish;
    }

    public void setChapterIsFinish(boolean chapterIsFinish) {
        this.chapterIsFinish = chapterIsFinish;
    }

    //对象序列化
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each value takes the next position, and
        // the Parcel constructor must read them in this exact order. For example, inserting a
        // writeInt after title without a matching read would make totalHour receive the new value
        // and shift every later field by one slot.
        dest.writeString(this.catalogOrderStr);
        dest.writeString(this.answerEndTimeStr);
        dest.writeInt( this.catalogOrder);
        dest.writeString(this.answerBeginTimeStr);
        dest.writeInt(this.cbiId);
        dest.writeString(this.createTime);
        dest.writeString(this.deliveryTimeStr);
        dest.writeInt( this.id);
        dest.writeInt( this.isAfterSchoolWork);
        dest.writeInt(this.isChapterTest);
        dest.writeInt(this.isClassWork);
        dest.writeInt(this.parentId);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeInt(this.totalHour);
        dest.writeInt(this.type);
        dest.writeInt(this.videoIsFinish);
        // Each boolean goes out as one byte, 0x01 for true and 0x00 for false. The reader treats
        // any non-zero byte as true, so true comes back as true.
        dest.writeByte(isFinish ? (byte) 0x01 : (byte) 0x00);
        dest.writeByte(chapterIsFinish ? (byte) 0x01 : (byte) 0x00);
        dest.writeInt(this.videoLength);
        dest.writeDouble(this.videoSize);
        // writeList writes each element with Parcel's generic value writer. ListBean entries must
        // therefore be a type a Parcel can hold, or writing throws at runtime.
        dest.writeList(this.list);
    }

    /**
     * Leaves every field at its default: the strings and the list are null, the numbers are 0 and
     * the booleans are false.
     */
    public CourseCatalogListBean() {
    }

    /**
     * Concatenates every field into one string. A null string field prints as null inside the
     * quotes, for example title='null', and the list prints through its own toString, which calls
     * each element's toString.
     */
    @Override
    public String toString() {
        return "CourseCatalogListBean{" +
                "answerBeginTimeStr='" + answerBeginTimeStr + '\'' +
                ", answerEndTimeStr='" + answerEndTimeStr + '\'' +
                ", catalogOrder=" + catalogOrder +
                ", catalogOrderStr='" + catalogOrderStr + '\'' +
                ", cbiId=" + cbiId +
                ", createTime='" + createTime + '\'' +
                ", deliveryTimeStr='" + deliveryTimeStr + '\'' +
                ", id=" + id +
                ", isAfterSchoolWork=" + isAfterSchoolWork +
                ", isChapterTest=" + isChapterTest +
                ", isClassWork=" + isClassWork +
                ", parentId=" + parentId +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", totalHour=" + totalHour +
                ", type=" + type +
                ", videoIsFinish=" + videoIsFinish +
                ", isFinish=" + isFinish +
                ", chapterIsFinish=" + chapterIsFinish +
                ", videoLength=" + videoLength +
                ", videoSize=" + videoSize +
                ", list=" + list +
                '}';
    }

    //对象反序列化
    protected CourseCatalogListBean(Parcel in) {
                // Each read mirrors a write in writeToParcel, in the same order: strings with
                // readString, ints with readInt, booleans as bytes and videoSize with readDouble.
                // Reading one value with the wrong type or out of order shifts every later value.
                this.catalogOrderStr = in.readString();
                this.answerEndTimeStr = in.readString();
                this.catalogOrder = in.readInt();
                this.answerBeginTimeStr = in.readString();
                this.cbiId = in.readInt();
                this.createTime = in.readString();
                this.deliveryTimeStr = in.readString();
                this.id = in.readInt();
                this.isAfterSchoolWork = in.readInt();
                this.isChapterTest = in.readInt();
                this.isClassWork = in.readInt();
                this.parentId = in.readInt();
                this.status = in.readInt();
                this.title = in.readString();
                this.totalHour = in.readInt();
                this.type = in.readInt();
                this.videoIsFinish = in.readInt();
                this.isFinish = in.readByte() != 0x00;
        this.chapterIsFinish = in.readByte() != 0x00;
                this.videoLength = in.readInt();
                this.videoSize = in.readDouble();
        // readList fills the list it is given instead of returning a new one, so an empty
        // ArrayList is created first. ListBean's class loader is passed so that element classes
        // can be found while rebuilding.
        this.list = new ArrayList<ListBean>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<CourseCatalogListBean> CREATOR = new Creator<CourseCatalogListBean>() {
        @Override
        public CourseCatalogListBean createFromParcel(Parcel source) {
            return new CourseCatalogListBean(source);
        }

        @Override
        public CourseCatalogListBean[] newArray(int size) {
            return new CourseCatalogListBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content that the
     * CONTENTS_FILE_DESCRIPTOR flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
