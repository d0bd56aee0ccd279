package com.calsafen.common.domain;

import java.util.List;

/**
 * A course's comments: the first page, the average score and the total count.
 */
public class ClassCommentBean {
    private double score;
    private int count;
    private List<EvaListBean> evaList;

    public double getScore() {
        return score;
    }

    public int getCount() {
        return count;
    }

    public List<EvaListBean> getEvaList() {
        return evaList;
    }
}
