package com.calsafen.common.domain;

/**
 * One comment: its writer, stars (0 to 5), text and time ("yyyy-MM-dd HH:mm:ss"); tId is the
 * teacher the comment is about.
 */
public class EvaListBean {
    private String tId;
    private String userName;
    private String userImage;
    private int score;
    private String about;
    private String createTime;

    public String gettId() {
        return tId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getScore() {
        return score;
    }

    public String getAbout() {
        return about;
    }

    public String getCreateTime() {
        return createTime;
    }
}
