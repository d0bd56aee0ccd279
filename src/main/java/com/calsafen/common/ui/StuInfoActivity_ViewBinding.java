/*
 * Fills every view field of a StuInfoActivity from its layout and later clears them. The
 * constructor looks up each id in source through the Finder and assigns the typed view to the
 * matching field. unbind nulls those same fields and then drops its target, so it can succeed only
 * once. The fields set here must match the annotated fields in StuInfoActivity and the ids in its
 * layout.
 */
package com.calsafen.common.ui;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class StuInfoActivity_ViewBinding<T extends StuInfoActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run before setup uses the views, since setup's click registration and list calls need
   * them non-null.
   */
  public StuInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given type; the quoted field name identifies the field in that failure.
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
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_school_level = finder.findRequiredViewAsType(source, R.id.tv_school_level, "field 'tv_school_level'", TextView.class);
    target.lv_crouse = finder.findRequiredViewAsType(source, R.id.lv_crouse, "field 'lv_crouse'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field leaves the activity holding no references to its views.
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
    target.tv_score = null;
    target.tv_school_level = null;
    target.lv_crouse = null;

    // Clearing target makes any later unbind throw the IllegalStateException above.
    this.target = null;
  }
}
