/*
 * Wraps id and name pairs in a nested ListBean, which is a separate type from the package-level
 * ListBean that other beans here use.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * description：教师--签到可选的课程或知识点 bean
 */
public class GetCourseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
