/*
 * Fills the list, no-data text and refresh layout fields of a ClassVideoNoteFragment from source,
 * and fails at once if any of the three ids is missing or belongs to a view of another type.
 * unbind sets the fields back to null.
 */
package com.calsafen.student;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassVideoNoteFragment_ViewBinding<T extends ClassVideoNoteFragment> implements Unbinder {
  protected T target;

  public ClassVideoNoteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_note = finder.findRequiredViewAsType(source, R.id.lv_note, "field 'lv_note'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once: afterwards target is null, and another call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_note = null;
    target.tv_nodata = null;
    target.refreshLayout = null;

    // Clearing target last is what the null check above depends on.
    this.target = null;
  }
}
