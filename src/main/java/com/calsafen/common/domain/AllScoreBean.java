package com.calsafen.common.domain;

import java.util.List;

/**
 * A student's grades of one course: the join date ("yyyy-MM-dd") and twelve detail lines in
 * the order the grade screens show them.
 */
public class AllScoreBean {
    private String joinTime;
    private List<String> details;

    public String getJoinTime() {
        return joinTime;
    }

    public List<String> getDetails() {
        return details;
    }
}
