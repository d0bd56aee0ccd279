/*
 * Groups a course's detail bean with its catalog entries and announcements, plus two int markers.
 * Getters return the stored objects and lists as they were set, without copies.
 */
package com.calsafen.common.domain;

import java.util.List;

public class CourseDetailAllBean {

    /**
     * isLearn and isLike are ints, not booleans: both read 0 until set and keep any integer given.
     */
    private int isLearn;
    private int isLike;
    private CourseDetailBean courseDetail;
    /**
     * The elements are Parcelable CourseCatalogListBean objects, so a single entry can be written
     * to a Parcel even though this bean cannot.
     */
    private List<CourseCatalogListBean> courseCatalogList;
    private List<CourseAnnouncementBean> courseAnnouncement;

    public int getIsLearn() {
        return isLearn;
    }

    public void setIsLearn(int isLearn) {
        this.isLearn = isLearn;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public CourseDetailBean getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(CourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
    }

    public List<CourseCatalogListBean> getCourseCatalogList() {
        return courseCatalogList;
    }

    public void setCourseCatalogList(List<CourseCatalogListBean> courseCatalogList) {
        this.courseCatalogList = courseCatalogList;
    }

    public List<CourseAnnouncementBean> getCourseAnnouncement() {
        return courseAnnouncement;
    }

    public void setCourseAnnouncement(List<CourseAnnouncementBean> courseAnnouncement) {
        this.courseAnnouncement = courseAnnouncement;
    }
}
