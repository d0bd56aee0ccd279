/*
 * Pairs a session string with a nested User of id, name, school id, mobile and image. Every field
 * has both a getter and a setter, so values can be set directly or through the setters, and each
 * starts at its Java default.
 */
package com.calsafen.common.domain;

/**
 * What the web account-matching page hands to the app through its AndroidWebView bridge:
 * the session and the matched user.
 */
public class WebViewToAndroidBean {
    /**
     * The upper-case field name is kept as it stands, and getSESSION and setSESSION follow it.
     */
    private String SESSION;
    private User user;

    public String getSESSION() {
        return SESSION;
    }

    public void setSESSION(String SESSION) {
        this.SESSION = SESSION;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        /**
         * id and schoolId are ints, so a missing value reads as 0 rather than null.
         */
        private int id;
        private String name;
        private int schoolId;
        private String mobile;
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
