package com.calsafen.common.domain;

/**
 * The answer of COMMITEXAM: the score the submitted paper earned.
 */
public class CommitExamScoreBean {

    private double score;

    public double getScore() {
        return score;
    }
}
