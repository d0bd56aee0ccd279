/*
 * Message row with two mutable fields. setStatus lets code change a message's status locally, and
 * check is a selection flag that starts false and is not tied to status.
 */
package com.calsafen.common.domain;

/** A message: status 1 unread; check marks it for deleting. */
public class MsgListBean {
    private int id;
    private String title;
    private String content;
    private String creatorName;
    /**
     * Raw time text as sent; nothing here parses it.
     */
    private String modifyTimeS;
    private int status;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getModifyTimeS() {
        return modifyTimeS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
