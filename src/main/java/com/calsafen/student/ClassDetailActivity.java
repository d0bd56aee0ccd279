package com.calsafen.student;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.ClassDetailTabRcyAdapter;
import com.calsafen.common.domain.StringBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The course detail screen that every caller opens. It is ClassDetailDemoActivity's screen (detail
 * request, join or play, collect, share and the same pages) with the tab row as a RecyclerView of
 * ClassDetailTabRcyAdapter in place of the TabLayout.
 */
public class ClassDetailActivity extends ClassDetailDemoActivity {
    @BindView(R.id.rcy_tab)
    RecyclerView rcy_tab;
    private ClassDetailTabRcyAdapter mTabRcyAdapter;
    private List<StringBean> mTitle = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    /**
     * Rebuilds the tab row and the pages from mTitles. With more than three tabs the catalogue
     * (tab 3) opens first, as in the Demo.
     */
    @Override
    void initViews() {
        mTitle.clear();
        for (String title : mTitles) {
            StringBean stringBean = new StringBean();
            stringBean.setS(title);
            mTitle.add(stringBean);
        }
        mTabRcyAdapter.setData(mTitle);
        rcy_tab.setAdapter(mTabRcyAdapter);
        initPager();
        int first = mTitles.length > 3 ? 3 : 0;
        mViewPager.setCurrentItem(first);
        selectTab(first);
    }

    /** A tab click turns the page; a turned page highlights its tab. */
    @Override
    void initEvents() {
        // All eight pages stay created once made. Set while there is no adapter yet, since a new
        // limit makes the pager create pages at once.
        mViewPager.setOffscreenPageLimit(7);
        mTabRcyAdapter = new ClassDetailTabRcyAdapter(this);
        rcy_tab.setLayoutManager(new GridLayoutManager(this, 4));
        mTabRcyAdapter.setOnItemClickLitener(new ClassDetailTabRcyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTitle.size(); i++) {
            mTitle.get(i).setSelect(i == position);
        }
        mTabRcyAdapter.notifyDataSetChanged();
    }
}
