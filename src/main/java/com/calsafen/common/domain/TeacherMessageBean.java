/*
 * Wraps a list of messages, each ListBean holding id, title, content, image, creator name, two
 * time strings and two fields a caller can change.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * description：教师--消息列表 bean
 */
public class TeacherMessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String content;
        private String image;
        private String creatorName;
        private String createTime;
        /**
         * Kept as the string it arrives as; nothing here parses it.
         */
        private String modifyTimeS;
        /**
         * 1 unread, 3 read.
         */
        private int status;
        /**
         * status and check are the only fields with setters, so they are the only values a caller
         * can change after loading; check starts false unless set.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getModifyTimeS() {
            return modifyTimeS;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
