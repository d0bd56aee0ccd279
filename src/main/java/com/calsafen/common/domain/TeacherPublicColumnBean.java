/*
 * Wraps a course's announcements, each CalistBean giving id, title, content and a creation time
 * string through getters only; the list is null until filled.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * A course's announcements (TEACHER_PUBLIC_COLUMN).
 */
public class TeacherPublicColumnBean {
    private List<CalistBean> calist;

    public List<CalistBean> getCalist() {
        return calist;
    }

    public static class CalistBean {
        private int id;
        private String title;
        private String content;
        /**
         * Stays a string as received; nothing here parses it.
         */
        private String createtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
