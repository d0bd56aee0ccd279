/*
 * Pairs a string with a selected flag. The flag defaults to false, and nothing ties it to the
 * string's value.
 */
package com.calsafen.common.domain;

public class StringBean {
    private String s;
    private boolean select;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
