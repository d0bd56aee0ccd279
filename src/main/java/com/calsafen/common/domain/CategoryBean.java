package com.calsafen.common.domain;

import java.util.List;

/** The course categories of a school. */
public class CategoryBean {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }
}
