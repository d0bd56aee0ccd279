/*
 * Plugs course beans into the shared image-row binding. The cover path becomes the picture, the
 * name the title and the teacher name the info line, all in the course row layout.
 */
package com.calsafen.common.adapter;

import android.content.Context;

import com.calsafen.R;
import com.calsafen.common.domain.CourseListBean;

/** The home feed's horizontal row of courses: cover, name and teacher. */
public class HorizontalListViewAdapter extends ImageRowAdapter<CourseListBean> {

    public HorizontalListViewAdapter(Context context) {
        super(context, R.layout.item_home_course);
    }

    /**
     * Only the path is returned; the base adapter puts the stored server base in front before
     * loading.
     */
    @Override
    String image(CourseListBean item) {
        return item.getCover();
    }

    @Override
    String title(CourseListBean item) {
        return item.getName();
    }

    @Override
    String info(CourseListBean item) {
        return item.getTeacherName();
    }
}
