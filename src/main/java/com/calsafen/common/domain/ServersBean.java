package com.calsafen.common.domain;

/**
 * One school's server: its name and base address. select marks the one chosen in the list.
 */
public class ServersBean {
    private String name;
    private String domain;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
