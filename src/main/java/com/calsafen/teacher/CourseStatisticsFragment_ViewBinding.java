/*
 * Looks up thirteen TextViews in a source by resource id and stores them in the matching fields of
 * a CourseStatisticsFragment, then clears them again on unbind. The constructor does every lookup
 * at once, and unbind nulls the same fields and drops the target.
 */
package com.calsafen.teacher;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class CourseStatisticsFragment_ViewBinding<T extends CourseStatisticsFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public CourseStatisticsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // With Butter Knife, findRequiredViewAsType fails when the id is missing or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tv_course_name = finder.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_spoc = finder.findRequiredViewAsType(source, R.id.tv_spoc, "field 'tv_spoc'", TextView.class);
    target.tv_study_hour = finder.findRequiredViewAsType(source, R.id.tv_study_hour, "field 'tv_study_hour'", TextView.class);
    target.tv_stu_total = finder.findRequiredViewAsType(source, R.id.tv_stu_total, "field 'tv_stu_total'", TextView.class);
    target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_pro = finder.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_dis = finder.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tv_dis_people = finder.findRequiredViewAsType(source, R.id.tv_dis_people, "field 'tv_dis_people'", TextView.class);
    target.tv_video_total = finder.findRequiredViewAsType(source, R.id.tv_video_total, "field 'tv_video_total'", TextView.class);
    target.tv_video_study = finder.findRequiredViewAsType(source, R.id.tv_video_study, "field 'tv_video_study'", TextView.class);
    target.tv_test_commit = finder.findRequiredViewAsType(source, R.id.tv_test_commit, "field 'tv_test_commit'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_test_pass = finder.findRequiredViewAsType(source, R.id.tv_test_pass, "field 'tv_test_pass'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_course_name = null;
    target.tv_spoc = null;
    target.tv_study_hour = null;
    target.tv_stu_total = null;
    target.tv_note = null;
    target.tv_pro = null;
    target.tv_dis = null;
    target.tv_dis_people = null;
    target.tv_video_total = null;
    target.tv_video_study = null;
    target.tv_test_commit = null;
    target.tv_score = null;
    target.tv_test_pass = null;

    // Clearing target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
