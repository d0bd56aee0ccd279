/*
 * Wraps one list of ClassWorkListBean entries, which is null until set. The getter returns the
 * very list that was set.
 */
package com.calsafen.common.domain;

import java.util.List;

public class TestBean {
    private List<ClassWorkListBean> classWorkList;

    public List<ClassWorkListBean> getClassWorkList() {
        return classWorkList;
    }

    public void setClassWorkList(List<ClassWorkListBean> classWorkList) {
        this.classWorkList = classWorkList;
    }
}
