/*
 * Wraps a list of a teacher's courses, each CourseListBean giving the course id, name, cover,
 * begin and end time and user count through getters only.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * A teacher's courses of one status (TEACHERCOURSELIST).
 */
public class TeacherCourseBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class CourseListBean {
        private int id;
        private String name;
        private String cover;
        /**
         * Begin and end times stay strings in whatever form they arrive; nothing here parses or
         * orders them.
         */
        private String beginTime;
        private String endTime;
        private int userCounts;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getUserCounts() {
            return userCounts;
        }
    }
}
