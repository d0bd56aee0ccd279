/*
 * Wraps one page of InfoListBean items; infoList stays null when unset.
 */
package com.calsafen.common.domain;

import java.util.List;

/** A page of news. */
public class InfoAllListBean {
    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }
}
