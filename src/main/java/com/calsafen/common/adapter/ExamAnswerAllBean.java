package com.calsafen.common.adapter;

import java.util.List;

/**
 * The answers COMMITEXAM sends (fastjson writes them through the getters): per question id the
 * chosen options or the text, and per blank question the filled blanks.
 */
public class ExamAnswerAllBean {

    public static class AnswersBean {
        private int qid;
        private List<String> value;

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    public static class BlankAnswersBean {
        private int qid;
        private List<String> value;

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
