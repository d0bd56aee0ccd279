package com.calsafen.common.domain;

/**
 * Whether a test can be taken: status 0 opens it, any other status shows message. ccId and cbiId
 * name the chapter the test belongs to.
 */
public class ExamIsHaveBean {
    private int status;
    private String message;
    private int ccId;
    private int cbiId;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCcId() {
        return ccId;
    }

    public int getCbiId() {
        return cbiId;
    }
}
