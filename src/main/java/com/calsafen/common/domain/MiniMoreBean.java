/*
 * Wraps a list of MiniVideoListBean, stored and returned by reference with no null check.
 */
package com.calsafen.common.domain;

import java.util.List;

public class MiniMoreBean {

    private List<MiniVideoListBean> miniVideoList;

    public List<MiniVideoListBean> getMiniVideoList() {
        return miniVideoList;
    }

    public void setMiniVideoList(List<MiniVideoListBean> miniVideoList) {
        this.miniVideoList = miniVideoList;
    }

}
