/*
 * Binds mini-video beans through the shared image-row adapter: the cover is the picture, the name
 * is the title, and a combined teacher and school line is the info.
 */
package com.calsafen.common.adapter;

import android.content.Context;

import com.calsafen.R;
import com.calsafen.common.domain.MiniVideoListBean;

/** The home feed's mini video list: cover, name, teacher and school. */
public class HorizontalMiniVideoAdapter extends ImageRowAdapter<MiniVideoListBean> {

    public HorizontalMiniVideoAdapter(Context context) {
        super(context, R.layout.item_home_mini);
    }

    @Override
    String image(MiniVideoListBean item) {
        return item.getCover();
    }

    @Override
    String title(MiniVideoListBean item) {
        return item.getName();
    }

    @Override
    String info(MiniVideoListBean item) {
        // Two spaces join the parts, so teacher "A" and school "B" show as "A  B", and a null part
        // prints as "null".
        return item.getTeacherName() + "  " + item.getSchoolName();
    }
}
