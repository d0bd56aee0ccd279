/*
 * Holds one list of ClassWorkListBean entries. Being Serializable, it serializes only if that list
 * object and its elements are serializable too.
 */
package com.calsafen.common.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 章测试所有信息
 */

public class ClassTestAllBean implements Serializable {

    private List<ClassWorkListBean> classWorkList;

    public ClassTestAllBean() {
    }

    public List<ClassWorkListBean> getClassWorkList() {
        return classWorkList;
    }

    public void setClassWorkList(List<ClassWorkListBean> classWorkList) {
        this.classWorkList = classWorkList;
    }
}
