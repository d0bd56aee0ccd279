/*
 * Mutable holder for one exam result: an int score, the examination and student-answer objects,
 * and a list of per-question answer records. Each ExamAnswerBean carries its answer text, several
 * int ids, an option count, an order position, a type and a score. The classes only store and
 * return these values; they do no scoring, sorting or lookup across the list.
 */
package com.calsafen.common.domain;

import java.util.List;

public class GetExamBean {

    private int score;
    private ExaminationBean examination;
    private StuAnswerBean stuAnswer;
    /**
     * Null until set; the getter returns the same list reference that was stored, so changes made
     * through it show here.
     */
    private List<ExamAnswerBean> examAnswer;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public ExaminationBean getExamination() {
        return examination;
    }

    public void setExamination(ExaminationBean examination) {
        this.examination = examination;
    }

    public StuAnswerBean getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(StuAnswerBean stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public List<ExamAnswerBean> getExamAnswer() {
        return examAnswer;
    }

    public void setExamAnswer(List<ExamAnswerBean> examAnswer) {
        this.examAnswer = examAnswer;
    }

    /**
     * Static nested type, so instances are made without an enclosing GetExamBean.
     */
    public static class ExamAnswerBean {

        private String answer;
        private int cbiId;
        private int ccId;
        private int exId;
        private int id;
        private int optionCount;
        private int order;
        private double score;
        private int type;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getCbiId() {
            return cbiId;
        }

        public void setCbiId(int cbiId) {
            this.cbiId = cbiId;
        }

        public int getCcId() {
            return ccId;
        }

        public void setCcId(int ccId) {
            this.ccId = ccId;
        }

        public int getExId() {
            return exId;
        }

        public void setExId(int exId) {
            this.exId = exId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOptionCount() {
            return optionCount;
        }

        public void setOptionCount(int optionCount) {
            this.optionCount = optionCount;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public double getScore() {
            return score;
        }

        /**
         * Takes an int that widens into the double field, so a score passed here lands as a whole
         * number, e.g. 2 becomes 2.0.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
