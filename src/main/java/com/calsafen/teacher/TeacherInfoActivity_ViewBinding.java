/*
 * Looks up seventeen views in the given source by resource id, casts each to its declared widget
 * type (one ImageView, fifteen TextViews, one ListView) and stores it in the matching field of a
 * TeacherInfoActivity. All lookups run at once in the constructor, so a missing id or a mismatched
 * type fails when binding, not when a field is first used. unbind reverses this by nulling those
 * same fields and then dropping the target, after which the binding cannot be used again.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class TeacherInfoActivity_ViewBinding<T extends TeacherInfoActivity> implements Unbinder {
    /**
     * Held only so unbind knows which object to clear; null means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * The source is the object Finder searches for the ids, and each quoted field description is
     * used in the error message if that lookup fails.
     */
    public TeacherInfoActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each assignment writes straight into a field of the activity, so those fields must not
        // be private; the order of lookups does not affect the result.
        target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_education = finder.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_school = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_mail = finder.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
        target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_online_time = finder.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
        target.tv_study_time = finder.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
        target.tv_study_course = finder.findRequiredViewAsType(source, R.id.tv_study_course, "field 'tv_study_course'", TextView.class);
        target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.tv_pro = finder.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
        target.tv_dis = finder.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
        target.tv_offline_time = finder.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'tv_offline_time'", TextView.class);
        target.tv_description = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.lv_crouse = finder.findRequiredViewAsType(source, R.id.lv_crouse, "field 'lv_crouse'", ListView.class);
    }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws here because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so they are not reachable
    // through it after unbinding.
    target.iv_back = null;
    target.tv_name = null;
    target.tv_education = null;
    target.tv_sex = null;
    target.tv_number = null;
    target.tv_school = null;
    target.tv_mail = null;
    target.tv_phone = null;
    target.tv_online_time = null;
    target.tv_study_time = null;
    target.tv_study_course = null;
    target.tv_note = null;
    target.tv_pro = null;
    target.tv_dis = null;
    target.tv_offline_time = null;
    target.tv_description = null;
    target.lv_crouse = null;

      // Cleared last, after every field, so any later unbind hits the null check above instead of
      // clearing fields again.
      this.target = null;
  }
}
