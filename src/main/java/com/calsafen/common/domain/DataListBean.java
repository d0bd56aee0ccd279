package com.calsafen.common.domain;

import java.util.List;

/**
 * One day of the week strip: its date, weekday label, whether it has classes ("false" when
 * not) and that day's classes.
 */
public class DataListBean {
    private String timeDate;
    private String weekString;
    private String havaOrNo;
    private List<ListBean> list;

    public String getTimeDate() {
        return timeDate;
    }

    public String getWeekString() {
        return weekString;
    }

    public String getHavaOrNo() {
        return havaOrNo;
    }

    public List<ListBean> getList() {
        return list;
    }
}
