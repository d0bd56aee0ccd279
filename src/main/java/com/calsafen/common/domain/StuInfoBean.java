/*
 * Holds a student's profile in three parts, each read only through getters: a BaseInfoBean of
 * identity, contact and school strings, a StatisticsBean of study figures, and a list of
 * CoursesInfoBean entries. No setters or value-taking constructors are declared. Each field
 * therefore keeps its Java default (null, 0 or 0.0) until something that sets fields directly
 * fills it.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * The student's profile: base information, study statistics and joined courses.
 */
public class StuInfoBean {
    private BaseInfoBean baseInfo;
    private StatisticsBean statistics;
    /**
     * Null rather than empty when never filled, so a caller that loops over the courses needs a
     * null check first.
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
     * Identity and contact strings of one student, taken as given with no format check, so
     * telephone or email may be null or empty.
     */
    public static class BaseInfoBean {
        private String studentName;
        private String educationName;
        private String sex;
        private String telephone;
        private String studentNumber;
        private String schoolName;
        private String collegeName;
        private String departmentName;
        private String professionalName;
        private String className;
        private String email;

        public String getStudentName() {
            return studentName;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getSex() {
            return sex;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getStudentNumber() {
            return studentNumber;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getProfessionalName() {
            return professionalName;
        }

        public String getClassName() {
            return className;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * The figures are stored exactly as received. onlineTime is a whole number, while videoTime
     * and offlineTime are doubles that can carry fractions, so printing them raw can show values
     * such as 1.5.
     */
    public static class StatisticsBean {
        private int onlineTime;
        private double videoTime;
        private double offlineTime;
        private int courseTotal;
        private int notesTotal;
        private int questionTotal;
        private int discussTotal;
        private int totalPoint;
        private int activeSort;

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

        public int getTotalPoint() {
            return totalPoint;
        }

        public int getActiveSort() {
            return activeSort;
        }
    }
}
