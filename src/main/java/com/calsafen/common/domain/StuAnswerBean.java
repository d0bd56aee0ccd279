package com.calsafen.common.domain;

/**
 * The student's stored answer sheet of GETEXAM, if any.
 */
public class StuAnswerBean {

    private double score;

    public double getScore() {
        return score;
    }
}
