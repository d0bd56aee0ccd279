/*
 * Holds one int per weekday, with a getter and a setter for each and no logic, and unset days read
 * as 0. The field names are capitalized, such as Mon, while the getters imply the usual property
 * names, such as mon. Anything matching by field name must therefore use the capitalized form.
 */
package com.calsafen.common.domain;

public class WeekSignInBean {
    private int Mon;
    private int Tue;
    private int Wed;
    private int Thu;
    private int Sun;
    private int Fri;
    private int Sat;

    public int getMon() {
        return Mon;
    }

    public void setMon(int Mon) {
        this.Mon = Mon;
    }

    public int getTue() {
        return Tue;
    }

    public void setTue(int Tue) {
        this.Tue = Tue;
    }

    public int getWed() {
        return Wed;
    }

    public void setWed(int Wed) {
        this.Wed = Wed;
    }

    public int getThu() {
        return Thu;
    }

    public void setThu(int Thu) {
        this.Thu = Thu;
    }

    public int getSun() {
        return Sun;
    }

    public void setSun(int Sun) {
        this.Sun = Sun;
    }

    public int getFri() {
        return Fri;
    }

    public void setFri(int Fri) {
        this.Fri = Fri;
    }

    public int getSat() {
        return Sat;
    }

    public void setSat(int Sat) {
        this.Sat = Sat;
    }
}
