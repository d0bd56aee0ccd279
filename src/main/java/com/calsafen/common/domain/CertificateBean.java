/*
 * Wraps one MyCertificateBean list, which is null until setMyCertificate runs; the setter stores
 * the given list without copying.
 */
package com.calsafen.common.domain;

import java.util.List;

public class CertificateBean {

    /**
     * myCertificate : []
     */

    private List<MyCertificateBean> myCertificate;

    public List<MyCertificateBean> getMyCertificate() {
        return myCertificate;
    }

    public void setMyCertificate(List<MyCertificateBean> myCertificate) {
        this.myCertificate = myCertificate;
    }

}
