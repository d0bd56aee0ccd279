/*
 * Creates the view binding for a TeacherMessageDetailActivity, which does the lookups at once, and
 * returns it as the Unbinder used later to clear them.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherMessageDetailActivity_ViewBinder implements ViewBinder<TeacherMessageDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, TeacherMessageDetailActivity target, Object source) {
        return new TeacherMessageDetailActivity_ViewBinding<>(target, finder, source);
    }
}
