/*
 * Has the same shape as ClassTestAllBean: a Serializable wrapper around one ClassWorkListBean
 * list. The explicit no-arg constructor leaves that list null until setClassWorkList runs.
 */
package com.calsafen.common.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 课堂作业详情
 */

public class ClassWorkAllListBean implements Serializable {

    /**
     * classWorkList : []
     */

    private List<ClassWorkListBean> classWorkList;
    public ClassWorkAllListBean() {
    }

    public List<ClassWorkListBean> getClassWorkList() {
        return classWorkList;
    }

    public void setClassWorkList(List<ClassWorkListBean> classWorkList) {
        this.classWorkList = classWorkList;
    }

}
