package com.calsafen.common.domain;

/** A home banner: image path and the page it opens ("无" for none). */
public class BannerListBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
