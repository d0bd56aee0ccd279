/*
 * Wraps one page of question or discussion entries, each ListBean holding the entry id, its text,
 * a ready-made creation time string, the author's name and subCount.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * One page of a course's questions or discussion topics (STUPRO).
 */
public class TeacherDiscussBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String content;
        private String createTimeStr;
        private String userName;
        /**
         * An int, so an entry whose count is absent reads as 0.
         */
        private int subCount;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getUserName() {
            return userName;
        }

        public int getSubCount() {
            return subCount;
        }
    }
}
