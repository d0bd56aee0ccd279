/*
 * Feeds a banner ViewPager that scrolls without end. With at least one banner it reports
 * Integer.MAX_VALUE pages and maps each page index onto the banner list by remainder. Each page is
 * a freshly inflated image view loaded with Glide from the stored "serviceIot" prefix joined to
 * the banner's image path. Tapping it opens BannerActivity with the banner's url. The page view
 * itself is the key object, added to the container on creation and removed on destroy.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.BannerListBean;
import com.calsafen.common.ui.BannerActivity;
import com.calsafen.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdAdapter extends PagerAdapter {

    /**
     * 轮播显示的图片adapter
     */
    private Context mContext;
    private List<BannerListBean> mData;

    public HomePageAdAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Replaces the list without notifying, so the pager sees it only after notifyDataSetChanged. A
     * null list reads as no pages.
     */
    public void setData(List<BannerListBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        if (mData == null || mData.size() == 0) {
            // No banner, no page to create.
            return 0;
        } else {
            // The very large count lets the pager keep swiping, and instantiateItem wraps each
            // index back onto the banners.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so comparing identity matches a page to
        // its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Wraps the page index onto the data, e.g. page 7 with 3 banners shows banner 1. Pages are
        // created only while there is a banner (getCount).
        if (mData.size() != 0) {
            position = position % mData.size();
        }

        // 添加一条数据到容器中
        View view = View.inflate(mContext, R.layout.fragment_homepage_ad_item, null);
        ImageView image = (ImageView) view.findViewById(R.id.iv_homepage_ad);

        RequestOptions requestOptions = new RequestOptions();
        Glide
                .with(mContext)
                .load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+mData.get(position).getImage())
                .apply(requestOptions)
                .into(image);


        // The wrapped index is copied into a final variable so the click listener can use it.
        final int finalPosition = position;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner whose url equals "无" opens nothing. Any other url, null included, is
                // passed to BannerActivity as the "bannerUrl" extra.
                if (!"无".equals(mData.get(finalPosition).getUrl())) {
                    Intent intent = new Intent(mContext, BannerActivity.class);
                    intent.putExtra("bannerUrl", mData.get(finalPosition).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });

        // The page must join the container here, and destroyItem later removes the same view.
        container.addView(view);
        // 把填充的view返回
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 删除条目
    }
}
