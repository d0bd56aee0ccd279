/*
 * Plain holder of one category. Only name and check have setters, so they are the two values code
 * may change once the object is built; num and both image paths stay read-only.
 */
package com.calsafen.common.domain;

/** A course category of the drawer; check marks the chosen one. */
public class CategoryListBean {
    private String name;
    private int num;
    private String imageUrl;
    private String imageFocusUrl;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageFocusUrl() {
        return imageFocusUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
