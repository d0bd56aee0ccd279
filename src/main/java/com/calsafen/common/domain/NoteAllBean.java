/*
 * Wraps a list of ClassNoteListBean, stored and returned by reference with no null check.
 */
package com.calsafen.common.domain;

import java.util.List;

public class NoteAllBean {

    private List<ClassNoteListBean> classNoteList;

    public List<ClassNoteListBean> getClassNoteList() {
        return classNoteList;
    }

    public void setClassNoteList(List<ClassNoteListBean> classNoteList) {
        this.classNoteList = classNoteList;
    }

}
