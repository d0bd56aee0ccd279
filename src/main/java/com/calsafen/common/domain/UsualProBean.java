package com.calsafen.common.domain;

import java.util.List;

/**
 * A page of frequently asked questions.
 */
public class UsualProBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }
}
