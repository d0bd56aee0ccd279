package com.calsafen.common.domain;

/** A home ad image path. */
public class AdvListBean {
    private String image;

    public String getImage() {
        return image;
    }
}
