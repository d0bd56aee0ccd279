package com.calsafen.common.domain;

import java.util.List;

/**
 * A course's chapters with their lessons (TEACHER_CATALOGS).
 */
public class TeacherCataBean {
    private List<CatalogsBean> catalogs;

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }
}
