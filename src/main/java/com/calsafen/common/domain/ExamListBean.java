/*
 * Holds one question group of a paper: txarr lists the questions, and each TxarrBean carries its
 * text, options and the student's answer. Every field has a setter, so a parser can fill it and
 * code can record the student's choice in myAnswer on the same object. Because type, order and
 * score are text, callers compare against strings such as "1" or parse them before any arithmetic.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * One group of questions of an exam paper (fastjson reads it through the setters). Every question
 * field is text: type 1 single choice, 2 multiple choice, 3 true/false, 4 blanks, 5 free text.
 */
public class ExamListBean {

    private List<TxarrBean> txarr;

    public List<TxarrBean> getTxarr() {
        return txarr;
    }

    public void setTxarr(List<TxarrBean> txarr) {
        this.txarr = txarr;
    }

    public static class TxarrBean {
        private String order;
        private String trueOrder;
        private String type;
        private String title;
        /**
         * The choice texts. optionCount carries a count as separate text, so this class does not
         * tie the list size to that value.
         */
        private List<String> option;
        private String optionCount;
        private String score;
        /**
         * Starts null until a parser or caller sets it.
         */
        private String myAnswer;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getTrueOrder() {
            return trueOrder;
        }

        public void setTrueOrder(String trueOrder) {
            this.trueOrder = trueOrder;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public String getOptionCount() {
            return optionCount;
        }

        public void setOptionCount(String optionCount) {
            this.optionCount = optionCount;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }
    }
}
