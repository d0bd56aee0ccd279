/*
 * Holds a teacher's archive in three getter-only parts: base information, teaching statistics and
 * a list of CoursesInfoBean. It follows StuInfoBean's layout with two differences. Its base part
 * carries a job number and a description in place of the student number and the college-to-class
 * placement. Its statistics part lacks totalPoint and activeSort. Fields keep their Java defaults
 * until filled by direct field setting.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * The teacher's archive: base information, teaching statistics and courses.
 */
public class TeacherInfoBean {
    private BaseInfoBean baseInfo;
    private StatisticsBean statistics;
    /**
     * Null when never filled, so iterating it needs a null check.
     */
    private List<CoursesInfoBean> coursesInfo;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public List<CoursesInfoBean> getCoursesInfo() {
        return coursesInfo;
    }

    /**
     * All values are plain strings with no format check; description is free text and may be
     * empty.
     */
    public static class BaseInfoBean {
        private String teacherName;
        private String educationName;
        private String sex;
        private String jobNumber;
        private String schoolName;
        private String collegeName;
        private String email;
        private String telephone;
        private String description;

        public String getTeacherName() {
            return teacherName;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getSex() {
            return sex;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getEmail() {
            return email;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * onlineTime is whole while videoTime and offlineTime are doubles, so printing the last two
     * raw can show fractions.
     */
    public static class StatisticsBean {
        private int onlineTime;
        private double videoTime;
        private double offlineTime;
        private int courseTotal;
        private int notesTotal;
        private int questionTotal;
        private int discussTotal;

        public int getOnlineTime() {
            return onlineTime;
        }

        public double getVideoTime() {
            return videoTime;
        }

        public double getOfflineTime() {
            return offlineTime;
        }

        public int getCourseTotal() {
            return courseTotal;
        }

        public int getNotesTotal() {
            return notesTotal;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }

        public int getDiscussTotal() {
            return discussTotal;
        }
    }
}
