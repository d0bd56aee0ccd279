/*
 * Fills the shared image-row binding from news beans: the picture path, the title and the creation
 * time of each InfoListBean. The base adapter adds the server base, the placeholder and click
 * handling.
 */
package com.calsafen.common.adapter;

import android.content.Context;

import com.calsafen.R;
import com.calsafen.common.domain.InfoListBean;

import java.util.List;

/** The home feed's news list: picture, title and date. */
public class HomePageRcyBottomAdapter extends ImageRowAdapter<InfoListBean> {

    public HomePageRcyBottomAdapter(Context context) {
        super(context, R.layout.item_info);
    }

    /**
     * Forwards to setData, which does not refresh, so callers notify the adapter afterwards.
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
        return item.getCreateTime();
    }
}
