package com.calsafen.common.domain;

/**
 * The exam paper of GETEXAM: its id, end time, question order rule and questions (filePath, a JSON
 * array of ExamListBean).
 */
public class ExaminationBean {

    private int id;
    private String endTimeToDate;
    private String filePath;
    private int examOrder;

    public int getId() {
        return id;
    }

    public String getEndTimeToDate() {
        return endTimeToDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getExamOrder() {
        return examOrder;
    }
}
