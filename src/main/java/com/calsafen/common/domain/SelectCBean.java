/*
 * Holds six independent strings, A through F, each with its own getter and setter and each null
 * until set.
 */
package com.calsafen.common.domain;

public class SelectCBean {
    private String A;
    private String B;
    private String C;
    private String D;
    private String E;
    private String F;

    public String getA() {
        return A;
    }

    /**
     * The parameter is lowercase and the field uppercase, so the two names differ and the
     * assignment needs no this. prefix; the same holds for every setter below.
     */
    public void setA(String a) {
        A = a;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getD() {
        return D;
    }

    public void setD(String d) {
        D = d;
    }

    public String getE() {
        return E;
    }

    public void setE(String e) {
        E = e;
    }

    public String getF() {
        return F;
    }

    public void setF(String f) {
        F = f;
    }
}
