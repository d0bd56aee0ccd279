/*
 * Holds the teacher's sign-in list as rows. Most fields are read-only, and countTime and time are
 * the only settable ones, written on the device so each row can show a countdown. A caller
 * refreshes countTime and then sets time to its text; the class itself keeps no link between the
 * two.
 */
package com.calsafen.common.domain;

import java.util.List;

/**
 * description：教师--课堂签到列表 bean (today's and past sign-ins)
 */
public class ManageSignBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String courseName;
        private String knowName;
        /**
         * callTime, signStartTime and lateEndTime are raw strings, so any countdown must parse
         * them before filling countTime.
         */
        private String callTime;
        private String signStartTime;
        private String lateEndTime;
        /**
         * 1 not started, 2 going on, 3 ended.
         */
        private int status;
        /**
         * Four independent counts; this class does not check that signCnt, lateCnt and noSignCnt
         * add up to stuCnt.
         */
        private int stuCnt;
        private int signCnt;
        private int lateCnt;
        private int noSignCnt;
        /**
         * Filled on the phone: milliseconds left of the countdown and its text.
         */
        private long countTime;
        /**
         * Starts null until setTime runs.
         */
        private String time;

        public int getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getKnowName() {
            return knowName;
        }

        public String getCallTime() {
            return callTime;
        }

        public String getSignStartTime() {
            return signStartTime;
        }

        public String getLateEndTime() {
            return lateEndTime;
        }

        public int getStatus() {
            return status;
        }

        public int getStuCnt() {
            return stuCnt;
        }

        public int getSignCnt() {
            return signCnt;
        }

        public int getLateCnt() {
            return lateCnt;
        }

        public int getNoSignCnt() {
            return noSignCnt;
        }

        public long getCountTime() {
            return countTime;
        }

        public void setCountTime(long countTime) {
            this.countTime = countTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
