/*
 * Nests the exam heading inside ExamTitleBean and keeps the student's result beside it, all
 * read-only. Most heading fields are strings, times and scores included, while keepLong is an int.
 * Callers therefore parse begintime, endTime, jigeScore and totalScore themselves before they
 * compare or compute.
 */
package com.calsafen.common.domain;

/**
 * The answer of GETEXAMBASEINFO: the exam's heading, whether the student has handed it in
 * (commitStatus 1) and the score.
 */
public class GetExamInfoBean {

    private int commitStatus;
    /**
     * A double, although the heading's totalScore and jigeScore are strings. Comparing against
     * them needs a parse first, for example Double.parseDouble(jigeScore).
     */
    private double stuScore;
    private ExamTitleBean examTitle;

    public int getCommitStatus() {
        return commitStatus;
    }

    public double getStuScore() {
        return stuScore;
    }

    public ExamTitleBean getExamTitle() {
        return examTitle;
    }

    public static class ExamTitleBean {
        /**
         * id is text here, while the result fields above are numbers.
         */
        private String id;
        private String courseName;
        private String fileName;
        private String chapterOrder;
        private String chapterName;
        private String catalogOrder;
        private String knowledgeName;
        private String begintime;
        private String endTime;
        /**
         * The only numeric field of the heading; this class does not fix its unit.
         */
        private int keepLong;
        private String jigeScore;
        private String totalScore;

        public String getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getChapterOrder() {
            return chapterOrder;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCatalogOrder() {
            return catalogOrder;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getKeepLong() {
            return keepLong;
        }

        public String getJigeScore() {
            return jigeScore;
        }

        public String getTotalScore() {
            return totalScore;
        }
    }
}
