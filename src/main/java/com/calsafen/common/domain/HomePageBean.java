/*
 * Gathers the home feed as separate lists, each of its own item type, plus the logo path. A list
 * the source leaves out stays null, so callers check it before iterating.
 */
package com.calsafen.common.domain;

import java.util.List;

/** The home feed: banners, ads, courses, mini videos, news and the school logo. */
public class HomePageBean {
    private List<BannerListBean> bannerList;
    private List<AdvListBean> advList;
    private List<CourseListBean> courseList;
    private List<MiniVideoListBean> miniVideoList;
    private List<InfoListBean> infoList;
    /**
     * A single path string, unlike the list fields above.
     */
    private String logo;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<AdvListBean> getAdvList() {
        return advList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<MiniVideoListBean> getMiniVideoList() {
        return miniVideoList;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public String getLogo() {
        return logo;
    }
}
