package com.calsafen.common.domain;

import java.util.List;

/**
 * Today's sign-ins (TODAY_SIGN), and the answer of a sign-in (INSERT_SIGN, INSERT_SIGN_SCAN):
 * status 1 signed, 5 already signed from this phone, 9 wrong code.
 */
public class TodaySignBean {

    private int status;
    private List<SignListBean> list;

    public int getStatus() {
        return status;
    }

    public List<SignListBean> getList() {
        return list;
    }
}
