/*
 * Teacher's course screen. It loads the course detail for the intent's courseId and keeps a
 * loading view over the content until a 200 reply arrives. It then fills the header and builds
 * seven tabs, shown in a grid above a ViewPager of fragments. The pager's fragments are created
 * only after the detail is stored, and they read the course id, name and status back through this
 * activity's getters. Tapping a tab moves the pager to the same index and moves the selection
 * highlight to that tab.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.ClassDetailTabRcyAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CourseCatalogListBean;
import com.calsafen.common.domain.StringBean;
import com.calsafen.common.domain.TeacherClassDetailBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.RecycleViewDivider;
import com.calsafen.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeacherCourseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rcy_tab)
    RecyclerView rcy_tab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.rl_mainpic)
    RelativeLayout rl_mainpic;
    @BindView(R.id.rl_left_bottom)
    RelativeLayout rl_left_bottom;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.empty_view)
    EmptyView empty_view;

    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    private int mCouseId;
    private ClassDetailTabRcyAdapter mTabRcyAdapter;
    private List<StringBean> mTitle;
    private String[] mTitles;
    private String mCourseName;
    private List<CourseCatalogListBean> mCourseCatalogList;
    private TeacherClassDetailBean mCourseDetailBean;


    @Override
    public void startActivityForResult(Class<? extends Activity> target, int requestCode) {
        super.startActivityForResult(target, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_classdetail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Of these two views, onClick handles only iv_back; iv_top has no case in its switch.
        ViewHelper.click(this, iv_top, iv_back);

        if (getIntent() != null) {
            // getIntExtra falls back to 0 when no courseId extra was passed, and 0 is then sent as
            // the course id.
            mCouseId = getIntent().getIntExtra("courseId", 0);
        }
        // The empty view shows loading over rl_all until the detail response succeeds. On a network
        // error it shows the error state.
        empty_view.bind(rl_all);

        empty_view.loading();

        mTitle = new ArrayList<>();
        mTabRcyAdapter = new ClassDetailTabRcyAdapter(this);
        // With four columns, the seven tab titles fill one row of four and a second row of three.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rcy_tab.setLayoutManager(manager);
        rcy_tab.addItemDecoration(new RecycleViewDivider(this, 1, 1, getResources().getColor(R.color.bg_grey)));
        iv_loding.setColors(new int[]{0xFF0FBEF1, 0xFF41D341, 0xFFF7BD20, 0xFFF1655F, 0xFF30E6C2});
        initData();
        initEvents();

    }

    /**
     * 获取网络课程详情
     */
    public void initData() {
        // Drawable alpha runs from 0 to 255, so 60 leaves the two header backgrounds about 24%
        // opaque.
        rl_mainpic.getBackground().setAlpha(60);
        rl_left_bottom.getBackground().setAlpha(60);
        // Until the reply arrives, the getters below read this empty bean instead of a null field.
        mCourseDetailBean = new TeacherClassDetailBean();
        Map<String, String> map = new HashMap<>();
        map.put("courseId", "" + mCouseId);
        Net.buildGet(new ConstantNetUtils().TEACHER_COURSE_DETAIL, map, new NetCallBack<Result<TeacherClassDetailBean>>() {
            @Override
            public void onResponse(Result<TeacherClassDetailBean> result, int requestCode) {
                if ("316".equals(result.getCode())) {
                    Intent intent2 = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent2);
                    return;
                }
                // Any code other than 200 only shows the server's message, and the empty view
                // stays in its loading state.
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                empty_view.success();
                // The bean is stored before initViews because the fragments the pager creates read
                // it through getmStatus and the other getters.
                mCourseDetailBean = result.getData();
                // Seven titles, whose order must match the positions in the pager's getItem; their
                // count sets both the number of tabs and the number of pages.
                mTitles = new String[]{getResources().getString(R.string.catalog),
                        getResources().getString(R.string.publiccolumn),
                        getResources().getString(R.string.baseinfo),
                        getResources().getString(R.string.stupro),
                        getResources().getString(R.string.discuss),
                        getResources().getString(R.string.stumanage),
                        getResources().getString(R.string.coursestatistics)};
                mCourseName = mCourseDetailBean.getName();
                initViews();
                RequestOptions options = new RequestOptions();
                options.placeholder(getResources().getDrawable(R.drawable.img_fault));
                // The cover path is appended to the string saved under "serviceIot", and img_fault
                // shows while the image loads.
                Glide.with(getApplicationContext()).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mCourseDetailBean.getCover()).apply(options).into(iv_top);
                tv_title.setText(mCourseDetailBean.getName());
                tv_classname.setText(mCourseDetailBean.getName());
                tv_teacher.setText(mCourseDetailBean.getTeacherName());
                // Concatenating with an empty string produces a String; a bare int passed to
                // setText would be taken as a resource id.
                tv_num.setText(mCourseDetailBean.getUserCounts()+"");

            }

            @Override
            public void myError(Call call, Exception e, int requestCode) {
                empty_view.errorNet();
            }
        });
    }

    //课程的id
    public int getCourseId() {
        return mCouseId;
    }

    //课程的名字
    public String getCourseName() {
        return mCourseName;
    }

    //课程状态
    public String getmStatus() {
        // Reads from mCourseDetailBean; before the reply arrives, that is the empty bean set in
        // initData.
        return mCourseDetailBean.getCourseStatus();
    }

    public TeacherClassDetailBean getmCourseDetailBean() {
        return mCourseDetailBean;
    }

    public List<CourseCatalogListBean> getCourseCatalogListData() {
        return mCourseCatalogList;
    }

    private void initViews() {
        // The list is cleared first so that building the tabs again does not duplicate titles, and
        // every tab starts unselected.
        mTitle.clear();
        for (int i = 0; i < Arrays.asList(mTitles).size(); i++) {
            StringBean stringBean = new StringBean();
            stringBean.setSelect(false);
            stringBean.setS(Arrays.asList(mTitles).get(i));
            mTitle.add(stringBean);
        }
        mTabRcyAdapter.setData(mTitle);
        rcy_tab.setAdapter(mTabRcyAdapter);
        mTabRcyAdapter.notifyDataSetChanged();

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 5 map to their own fragments; any other position, in practice 6,
                // gives the statistics page.
                if (0 == position) {
                    return new TeacherCataFragment();
                } else if (1 == position) {
                    return new TeacherPublicColumnFragment();
                } else if (2 == position) {
                    return new TeacherBasicInformationFragment();
                } else if (3 == position) {
                    return new StuProFragment();
                } else if (4 == position) {
                    return new TeacherDiscussFragment();
                } else if (5 == position) {
                    return new StuManageFragment();
                } else {
                    return new CourseStatisticsFragment();
                }
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // With seven pages, a limit of 6 keeps every other page alive, so no page is destroyed as
        // the user moves between tabs.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setCurrentItem(0);
        // The first tab is highlighted to match the pager's starting page.
        mTitle.get(0).setSelect(true);
        mTabRcyAdapter.notifyItemChanged(0);

    }

    private void initEvents() {

        mTabRcyAdapter.setOnItemClickLitener(new ClassDetailTabRcyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each branch passes its own position, so for the seven tabs this is the same as
                // setCurrentItem(position).
                if (position == 0) {
                    mViewPager.setCurrentItem(0);
                } else if (position == 1) {
                    mViewPager.setCurrentItem(1);
                } else if (position == 2) {
                    mViewPager.setCurrentItem(2);
                } else if (position == 3) {
                    mViewPager.setCurrentItem(3);
                } else if (position == 4) {
                    mViewPager.setCurrentItem(4);
                } else if (position == 5) {
                    mViewPager.setCurrentItem(5);
                } else if (position == 6) {
                    mViewPager.setCurrentItem(6);
                }
                // All flags are cleared before the tapped one is set, so exactly one tab is
                // highlighted, and then the whole adapter is refreshed.
                for (int j = 0; j < mTitle.size(); j++) {
                    mTitle.get(j).setSelect(false);
                }
                mTitle.get(position).setSelect(true);
                mTabRcyAdapter.setData(mTitle);
                mTabRcyAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

        // Only iv_back is handled here, and it behaves like the system back button.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }




}
