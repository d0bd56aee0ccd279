/*
 * Connects CourseStatisticsFragment to its view binding: bind builds a
 * CourseStatisticsFragment_ViewBinding from the source and returns it as the Unbinder.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseStatisticsFragment_ViewBinder implements ViewBinder<CourseStatisticsFragment> {
  @Override public Unbinder bind(Finder finder, CourseStatisticsFragment target, Object source) {
    return new CourseStatisticsFragment_ViewBinding<>(target, finder, source);
  }
}
