package com.calsafen.common.domain;

import java.util.List;

/**
 * The week strip: one DataListBean a day, starting today.
 */
public class WeekCourseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }
}
