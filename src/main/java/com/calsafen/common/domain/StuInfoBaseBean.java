package com.calsafen.common.domain;

/**
 * description：教师--学生详情 bean (the student's figures in one course and the teacher-score rules)
 */
public class StuInfoBaseBean {

    private StudentsBean sts;
    /**
     * Lowest and highest teacher score, and the teacher score's weight in the total.
     */
    private int mix;
    private int max;
    private int weight;

    public StudentsBean getSts() {
        return sts;
    }

    public int getMix() {
        return mix;
    }

    public int getMax() {
        return max;
    }

    public int getWeight() {
        return weight;
    }
}
