package com.calsafen.common.domain;

import java.util.List;

/**
 * One page of the student's past sign-ins.
 */
public class HistorySignBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
