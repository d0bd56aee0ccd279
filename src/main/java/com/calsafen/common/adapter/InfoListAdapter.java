/*
 * Binds news beans through the shared image-row adapter: the picture path, the title, and an info
 * line with the source and the creation time.
 */
package com.calsafen.common.adapter;

import android.content.Context;

import com.calsafen.R;
import com.calsafen.common.domain.InfoListBean;

import java.util.List;

/** The news list: picture, title, source and date. */
public class InfoListAdapter extends ImageRowAdapter<InfoListBean> {

    public InfoListAdapter(Context context) {
        super(context, R.layout.item_info);
    }

    /**
     * Only forwards to setData with no refresh; callers notify the adapter afterwards.
     */
    public void setmData(List<InfoListBean> mData) {
        setData(mData);
    }

    @Override
    String image(InfoListBean item) {
        return item.getImage();
    }

    @Override
    String title(InfoListBean item) {
        return item.getTitle();
    }

    @Override
    String info(InfoListBean item) {
        // Two spaces separate the parts, so source "S" and time "T" show as "S  T".
        return item.getSource() + "  " + item.getCreateTime();
    }
}
