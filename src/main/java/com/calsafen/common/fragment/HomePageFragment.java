/*
 * Shows a home screen filled by two requests: one for the home page (banner carousel, ad image,
 * horizontal course row, mini videos and news) and one for the categories in the left drawer. It
 * swaps to a filtered course list when a category or one of the "more" panels is chosen. setup
 * creates every list and adapter and builds the filter popup before initData sends both requests,
 * so the callbacks always find them ready. Filter choices are kept in string fields (mode, order,
 * status, category id, school scope) plus mIsMini. Each filter button updates one field,
 * re-highlights its button group and calls doSearchNetWork, which reads mIsMini to pick the
 * endpoint. Pull-to-refresh reruns initData and, while the filter view is showing, the last
 * search.
 */
package com.calsafen.common.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.CourseListAdapter;
import com.calsafen.common.adapter.DrawLeftAdapter;
import com.calsafen.common.adapter.HomePageAdAdapter;
import com.calsafen.common.adapter.HomePageRcyBottomAdapter;
import com.calsafen.common.adapter.HorizontalListViewAdapter;
import com.calsafen.common.adapter.HorizontalMiniVideoAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.AdvListBean;
import com.calsafen.common.domain.BannerListBean;
import com.calsafen.common.domain.CategoryBean;
import com.calsafen.common.domain.CategoryCouseBean;
import com.calsafen.common.domain.CategoryListBean;
import com.calsafen.common.domain.CourseListBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.HomePageBean;
import com.calsafen.common.domain.InfoListBean;
import com.calsafen.common.domain.MiniVideoListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.InfoDetailActivity;
import com.calsafen.common.ui.InfoListActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.StatusBarUtil;
import com.calsafen.common.utils.SystemUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.CustomLinearLayoutManager;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.MyRecyclerView;
import com.calsafen.common.views.ViewPagerScroller;
import com.calsafen.common.widget.AutoPlayViewPager;
import com.calsafen.common.widget.EmptyView;
import com.calsafen.common.widget.ExpandViewRect;
import com.calsafen.student.ClassDetailActivity;
import com.calsafen.teacher.TeacherCourseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首页
 */

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created lazily by getInstance and never reset in this class, so every caller gets the same
     * fragment and the same view state.
     */
    private static HomePageFragment instance;
    //轮播图
    @BindView(R.id.viewpager)
    AutoPlayViewPager mViewPager;
    /**
     * Holds one dot view per banner; initDot rebuilds it and updateDescAndDot enables only the dot
     * of the current banner.
     */
    @BindView(R.id.ll_dot_layout)
    LinearLayout dotLayout;
    /**
     * Loading indicator; setup colours it, and it is hidden when a request fails or the home-page
     * code is not 200.
     */
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;

    /**
     * Left drawer holding the category list lv_left; iv_sort, iv_no and tv_sort open it, and
     * picking a category closes it.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Main home content; it is hidden when the filter frame is shown, and refresh checks its
     * visibility to decide whether to repeat the search.
     */
    @BindView(R.id.rl_homepage)
    RelativeLayout rl_homepage;
    @BindView(R.id.rl_frame)
    RelativeLayout rl_frame;//筛选课程部分

    /**
     * Panel that opens the filtered course list with default filters; it stays hidden until the
     * home-page request succeeds.
     */
    @BindView(R.id.rl_center)
    RelativeLayout rl_center;
    @BindView(R.id.iv_center)
    ImageView iv_center;

    //横向课程列表
    @BindView(R.id.h_listview)
    RecyclerView h_listview;
    //scrollview
    @BindView(R.id.rl_all)
    ScrollView rl_all;
    //微课
    @BindView(R.id.rcy_mini)
    RecyclerView rcy_mini;
    /**
     * Mini video panel; a successful home-page response shows it, and it is hidden again when that
     * response has no mini videos.
     */
    @BindView(R.id.rl_mini)
    RelativeLayout rl_mini;
    @BindView(R.id.rl_bottom)//新闻落地页
            RelativeLayout rl_bottom;
    /**
     * Loading, empty and error states for the home scroll view; empty_view2 below does the same
     * for the filter frame and the search request.
     */
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.empty_view2)
    EmptyView empty_view2;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    @BindView(R.id.view_no)
    View view_no;
    @BindView(R.id.lv_left)
    ListView lv_left;
    @BindView(R.id.rcy_bottom)
    MyRecyclerView rcy_bottom;
    @BindView(R.id.tv_news)
    TextView tv_news;

    /**
     * No-data image of the filter view, shown together with tv_nodata_notice when a search returns
     * no course.
     */
    @BindView(R.id.iv_nodata)
    ImageView iv_left_nodata;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;//广告图
    /**
     * Filtered course list fed from mSortCourseData; tapping a row opens that course.
     */
    @BindView(R.id.lv_class)
    ListView lv_class;
    @BindView(R.id.iv_up_arrow)
    ImageView iv_up_arrow;//课程分类更多
    /**
     * Opens and closes the filter popup; setup enlarges its touch area.
     */
    @BindView(R.id.tv_shouqi)
    TextView tv_shouqi;
    /**
     * Shows the category name used by the last successful search; tapping it opens the drawer.
     */
    @BindView(R.id.tv_sort)
    TextView tv_sort;

    @BindView(R.id.empty_iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.tv_nodata_notice)
    TextView tv_nodata_notice;
    /**
     * Pull-to-refresh container; its listener is set in refresh().
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private FragmentManager manager;
    private FragmentTransaction ft;
    //pop
    private View coverView;
    /**
     * These buttons live in the popup layout, not the fragment layout, so setup looks them up on
     * popView instead of binding them with BindView.
     */
    private TextView tv_all, tv_nowclass, tv_ready, tv_end, tv_zuixin, tv_redu, tv_pingfen,tv_mini,tv_my_school,tv_other_school;
    private TextView tv_spoc_all, tv_spoc, tv_mooc, tv_free;
    /**
     * Popup holding the filter buttons; setup builds it once and showPopwindow shows it below
     * view_no.
     */
    private PopupWindow mPopupWindow;

    //轮播图
    private List<BannerListBean> mBannerData;
    /**
     * Carousel adapter; it stays null until the first response with banners, so the no-banner
     * branch checks it before notifying.
     */
    private HomePageAdAdapter mHomePageAdAdapter;
    private List<AdvListBean> mAdvData;
    private HorizontalListViewAdapter mHListViewAdapter;
    private HorizontalMiniVideoAdapter mMiNiVideoAdapter;
    private HomePageRcyBottomAdapter mBottomViewAdapter;
    private List<CourseListBean> mCourseData;
    private List<MiniVideoListBean> mMiniVideoData;
    private DrawLeftAdapter mDrawLeftAdapter;
    private List<InfoListBean> mInfoData;
    private List<CategoryListBean> mCategoryData;
    /**
     * Shared "全部" category entry; the category response inserts this same object at index 0, and
     * rl_center and rl_mini check it directly.
     */
    private CategoryListBean mItemCategory;
    private List<CourseListBean> mSortCourseData;//筛选排序后的课程
    private CourseListAdapter mCourseListAdapter;
    /**
     * Sent as courseStatus: "" for tv_all, "1" for tv_ready, "2" for tv_nowclass, "3" for tv_end.
     */
    private String mCourseStatus = "";//课程状态
    /**
     * Sent as courseSeq: "0" for tv_zuixin, "1" for tv_redu, "2" for tv_pingfen.
     */
    private String mCourseSort = "0";//课程排序
    private String mCategory = "全部";//课程分类
    /**
     * Sent as category; rl_center and rl_mini set it to "0", and a drawer pick sets it to the
     * entry's number as text.
     */
    private String mCategoryId = "";//课程分类id
    /**
     * Sent as modeltype: "" for all, or "SPOC", "MOOC", "FREE" or "MINI".
     */
    private String mSpocSort = "";//课程模式
    /**
     * Set by rl_center and rl_mini. A drawer pick only checks whether it equals "mini", so null or
     * any other value searches as a course list.
     */
    private String mMoreType;
    /**
     * School scope sent as mySchool: "1" makes the request use the user's school id, "0" sends
     * schoolId "0".
     */
    private String mMyschool="1";
    /**
     * True while the popup is closed, so the next tv_shouqi tap opens it; the popup's dismiss
     * listener sets it back to true.
     */
    private boolean isExpand = true;//弹窗是否展开
    /**
     * Picks the search endpoint in doSearchNetWork: GETMOREMINI when true, COURSE_LIST otherwise.
     * Only tv_sort_mini and rl_mini set it true.
     */
    private boolean mIsMini=false;//课程模式是否为 微课

    public HomePageFragment() {
        // Required empty public constructor
    }

    /**
     * Double-checked creation under the class lock: the outer test skips locking once the instance
     * exists, and the inner test stops two threads that both saw null from each creating one.
     */
    public static HomePageFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: every list and adapter is created before initData and clickListener run,
        // because the request callbacks add to the lists and clickListener registers on the
        // adapters.
        super.setup(view, savedInstanceState);
        manager = getFragmentManager();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        h_listview.setLayoutManager(mLayoutManager);

        //rcy_mini
        CustomLinearLayoutManager mLayoutManager1 = new CustomLinearLayoutManager(getActivity());
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager1.setScrollEnabled(false);
        rcy_mini.setLayoutManager(mLayoutManager1);
        // Ties each empty view to the content it stands in for: empty_view to the home scroll
        // view, empty_view2 to the filter frame.
        empty_view.bind(rl_all);
        empty_view2.bind(rl_frame);
        // The loading state and indicator colours are set only when a network is available;
        // without one, the view stays as it is until a request fails and shows the network error.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            int[] colors = new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2};
            iv_loding.setColors(colors);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rcy_bottom.setLayoutManager(llm);
        // The news list sits inside the page scroll, so a fixed size with nested scrolling off
        // leaves all scrolling to the outer view.
        rcy_bottom.setHasFixedSize(true);
        rcy_bottom.setNestedScrollingEnabled(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //popwindow
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_class, null);
        coverView = popView.findViewById(R.id.ll_cover);
        tv_all = (TextView) popView.findViewById(R.id.tv_all);
        tv_nowclass = (TextView) popView.findViewById(R.id.tv_nowclass);
        tv_ready = (TextView) popView.findViewById(R.id.tv_ready);
        tv_end = (TextView) popView.findViewById(R.id.tv_end);
        tv_zuixin = (TextView) popView.findViewById(R.id.tv_zuixin);
        tv_redu = (TextView) popView.findViewById(R.id.tv_redu);
        tv_pingfen = (TextView) popView.findViewById(R.id.tv_pingfen);
        tv_spoc = (TextView) popView.findViewById(R.id.tv_spoc);
        tv_spoc_all = (TextView) popView.findViewById(R.id.tv_spoc_all);
        tv_mooc = (TextView) popView.findViewById(R.id.tv_mooc);
        tv_free = (TextView) popView.findViewById(R.id.tv_free);
        tv_mini = (TextView) popView.findViewById(R.id.tv_sort_mini);
        tv_my_school=(TextView) popView.findViewById(R.id.tv_my_school);
        tv_other_school=(TextView) popView.findViewById(R.id.tv_other_school);
        // A single listener, this fragment's onClick, serves both the page buttons and the popup
        // buttons and switches on the view id.
        ViewHelper.click(this, iv_sort, tv_news, iv_center, ll_left, rl_bottom, tv_sort, tv_shouqi, tv_all, tv_nowclass, tv_ready, tv_end, tv_zuixin, tv_redu,
                tv_pingfen,iv_no,rl_center,rl_mini,tv_mooc,tv_spoc,tv_free,tv_spoc_all,tv_mini,tv_my_school,tv_other_school);
        ExpandViewRect.expandViewTouchDelegate(tv_shouqi, 20, 20, 20, 20);
        // Background alpha runs from 0 to 255, so 100 dims the popup cover while leaving it
        // see-through; ll_left's background gets 80 below.
        coverView.getBackground().setAlpha(100);
        // The popup spans the full width and is only as tall as its content.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mDrawLeftAdapter = new DrawLeftAdapter(getActivity());
        mCourseListAdapter = new CourseListAdapter(getActivity());
        mItemCategory = new CategoryListBean();
        mBannerData = new ArrayList<>();
        mAdvData = new ArrayList<>();
        mCourseData = new ArrayList<>();
        mInfoData = new ArrayList<>();
        mCategoryData = new ArrayList<>();
        mMiniVideoData = new ArrayList<>();
        mSortCourseData = new ArrayList<>();
        ll_left.getBackground().setAlpha(80);
        mHListViewAdapter = new HorizontalListViewAdapter(getActivity());
        mMiNiVideoAdapter = new HorizontalMiniVideoAdapter(getActivity());
        mBottomViewAdapter = new HomePageRcyBottomAdapter(getActivity());

        // initData starts both requests, clickListener wires the item taps and refresh wires
        // pull-to-refresh.
        initData();
        clickListener();
        refresh();
    }

    private void initData() {
        // Sends the home-page and category requests side by side; each callback updates only its
        // own views, so either may answer first. Runs from setup and again on every
        // pull-to-refresh, and these two panels stay hidden until a home-page answer with code
        // 200.
        rl_center.setVisibility(View.GONE);
        rl_mini.setVisibility(View.GONE);
        // The warning appears on every call, refreshes included, when the device version is below
        // the level SystemUtils reports; loading continues anyway.
        if (SystemUtils.getSystemVersionInt() < SystemUtils.getSystemVersionApi()) {
            ToastUtil.showLongToastCenter("您的手机版本过低，可能造成部分功能无法正常使用。");
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().HOMEPAGE, map, new NetCallBack<Result<HomePageBean>>() {
            @Override
            public void onResponse(Result<HomePageBean> response, int id) {
                // A non-200 code keeps the previous lists and adapters as they were and only hides
                // the loader.
                if (!response.getCode().equals("200")) {
                    iv_loding.setVisibility(View.GONE);
                    return;
                }
                rl_center.setVisibility(View.VISIBLE);
                rl_mini.setVisibility(View.VISIBLE);
                //清除缓存
                mBannerData.clear();
                // Every list is emptied before it is refilled, so a refresh replaces the old
                // content instead of adding to it.
                mInfoData.clear();
                mCourseData.clear();
                mMiniVideoData.clear();
                mAdvData.clear();
                empty_view.success();

                HomePageBean mHomePage = response.getData();
                mBannerData.addAll(mHomePage.getBannerList());
                mAdvData.addAll(mHomePage.getAdvList());
                mInfoData.addAll(mHomePage.getInfoList());
                // A null course list leaves mCourseData empty, so the horizontal row shows
                // nothing.
                if (mHomePage.getCourseList() != null) {
                    mCourseData.addAll(mHomePage.getCourseList());
                }
                RequestOptions options = new RequestOptions();
                // Server image paths are relative, so the base stored under "serviceIot" is put in
                // front: base B and path P load B followed directly by P.
                Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + response.getData().getLogo())
                        .apply(options).into(iv_logo);

                // The relative logo path is also stored through SpUtils under the key "logo".
                SpUtils.setString(LeXunApplication.get(), "logo", response.getData().getLogo());

                // A null or empty mini video list hides the mini panel again right after the lines
                // above showed it.
                if (mHomePage.getMiniVideoList() != null && mHomePage.getMiniVideoList().size() > 0) {
                    mMiniVideoData.addAll(mHomePage.getMiniVideoList());
                    mMiNiVideoAdapter.setData(mMiniVideoData);
                    rcy_mini.setAdapter(mMiNiVideoAdapter);
                    mMiNiVideoAdapter.notifyDataSetChanged();
                } else {
                    rl_mini.setVisibility(View.GONE);
                }

                RequestOptions options1 = new RequestOptions();
                //设置广告图
                if (mAdvData != null && mAdvData.size() > 0) {
                    Glide.with(getActivity()).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mAdvData.get(0).getImage())
                            .apply(options1)
                            .into(iv_center);
                }
                // The adapters are set again on every response, so a refresh rebinds the same
                // adapter objects to their views.
                mHListViewAdapter.setData(mCourseData);
                h_listview.setAdapter(mHListViewAdapter);
                mHListViewAdapter.notifyDataSetChanged();
                //资讯
                mBottomViewAdapter.setmData(mInfoData);
                rcy_bottom.setAdapter(mBottomViewAdapter);
                mBottomViewAdapter.notifyDataSetChanged();

                // With no banners, the carousel is not set up (one set up before is told that it has
                // no page left) and the static ad image is shown instead.
                if (mBannerData.size() > 0) {
                    initViewPager();
                } else {
                    if (mHomePageAdAdapter != null) {
                        mHomePageAdAdapter.notifyDataSetChanged();
                    }
                    iv_ad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                iv_loding.setVisibility(View.GONE);
                empty_view.errorNet();
            }
        });
        //左侧分类
        Map<String, String> mapLeft = new HashMap<>();
        // Categories are requested for the user's school.
        mapLeft.put("schoolId", DataProvider.getSchoolId());
        Net.build(new ConstantNetUtils().CATEGORY_LIST, mapLeft, new NetCallBack<Result<CategoryBean>>() {
            @Override
            public void onResponse(Result<CategoryBean> response, int id) {
                // A non-200 code leaves the drawer as it was.
                if (!response.getCode().equals("200")) {
                    return;
                }
                mCategoryData.clear();
                mCategoryData.addAll(response.getData().getCategoryList());
                mItemCategory.setName("全部");
                // The shared "全部" item is always put back at index 0 after the clear. The
                // rl_center and rl_mini cases check this item, loaded or not.
                mCategoryData.add(0, mItemCategory);
                mDrawLeftAdapter.setData(mCategoryData);
                lv_left.setAdapter(mDrawLeftAdapter);
                mDrawLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A category failure also shows the page-wide network error on empty_view, just as
                // a home-page failure does.
                iv_loding.setVisibility(View.GONE);
                empty_view.errorNet();
            }
        });

    }

    /**
     * 刷新
     */
    private void refresh() {
        // Only registers the handler; the first load is already started by setup through initData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 2000 ms, whenever the requests answer.
                refreshlayout.finishRefresh(2000);
                initData();
                // When rl_homepage is not visible the filter view is on screen, so the last search
                // is repeated with the stored filters; the endpoint still follows mIsMini.
                if (rl_homepage.getVisibility() != View.VISIBLE) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, mMoreType, mMyschool);
                }
            }
        });
    }

    private void clickListener() {
        // Course row taps send teachers to the teacher course screen and everyone else to the
        // class detail screen; the position indexes mCourseData, the list given to this adapter.
        mHListViewAdapter.setOnItemClickLitener(new HorizontalListViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = null;
                if (SpUtils.getInt(getContext(), "usertype") == ConstantUtil.TEACHER) {
                    intent = new Intent(getActivity(), TeacherCourseActivity.class);
                } else {
                    intent = new Intent(getActivity(), ClassDetailActivity.class);
                }
                intent.putExtra("courseId", mCourseData.get(position).getId());
                startActivity(intent);
            }
        });
        mMiNiVideoAdapter.setOnItemClickLitener(new HorizontalMiniVideoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Mini videos always open the class detail screen, whatever the user type, and
                // pass the school id as text.
                Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                intent.putExtra("courseId", mMiniVideoData.get(position).getId());
                intent.putExtra("schoolId", "" + mMiniVideoData.get(position).getSchoolId());
                startActivity(intent);
            }
        });
        mBottomViewAdapter.setOnItemClickLitener(new HomePageRcyBottomAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // News taps open the detail screen, using the id from mInfoData at that position.
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                intent.putExtra("infoId", mInfoData.get(position).getId());
                startActivity(intent);
            }
        });
        //左边分类
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a category closes the drawer and switches from the home content to the
                // filter frame.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                rl_frame.setVisibility(View.VISIBLE);
                rl_homepage.setVisibility(View.GONE);
                // Exactly one entry stays checked: all entries are cleared first, then the picked
                // one is set.
                for (int i = 0; i < mCategoryData.size(); i++) {
                    mCategoryData.get(i).setCheck(false);
                }
                mCategoryData.get(position).setCheck(true);
                mDrawLeftAdapter.notifyDataSetChanged();
                mCategory = mCategoryData.get(position).getName();
                // The number becomes text by concatenation; for example, 12 gives "12".
                mCategoryId = mCategoryData.get(position).getNum()+"";
                // The search passes an empty mode, order "0" and an empty status directly, while
                // the stored filter fields and highlighted popup buttons keep their values. The
                // fifth argument follows mMoreType, but mIsMini chooses the endpoint.
                if ("mini".equals(mMoreType)){
                    doSearchNetWork("", "0", "", mCategoryId,"mini", mMyschool);
                }else{
                    doSearchNetWork("", "0", "", mCategoryId,"courseList", mMyschool);
                }

            }
        });
        //筛选列表
        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same routing by user type as the horizontal row, but it indexes mSortCourseData
                // and also passes the course's school id.
                Intent intent = null;
                if (SpUtils.getInt(getContext(), "usertype") == ConstantUtil.TEACHER) {
                    intent = new Intent(getActivity(), TeacherCourseActivity.class);
                } else {
                    intent = new Intent(getActivity(), ClassDetailActivity.class);
                }
                intent.putExtra("courseId", mSortCourseData.get(position).getId());
                intent.putExtra("schoolId", "" + mSortCourseData.get(position).getSchoolId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles every click registered through ViewHelper.click in setup, by view id.
        switch (view.getId()) {
            case R.id.iv_sort:
            case R.id.iv_no:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            // Opens the drawer from the filter header, closes the popup and resets the arrow; the
            // popup's dismiss listener restores isExpand.
            case R.id.tv_sort:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
                mPopupWindow.dismiss();
                break;
            case R.id.rl_center:
                // Enters the filter view with defaults: category id "0", all modes, all statuses,
                // newest first and own school "1". mIsMini is cleared, so the search uses
                // COURSE_LIST.
                mMoreType="coureList";
                mIsMini=false;
                mCategory = "全部";
                mCategoryId="0";
                rl_frame.setVisibility(View.VISIBLE);
                rl_homepage.setVisibility(View.GONE);
                for (int i = 0; i < mCategoryData.size(); i++) {
                    mCategoryData.get(i).setCheck(false);
                }
                // mItemCategory is the "全部" entry that the category response puts at index 0;
                // it is checked even before that response has come.
                mItemCategory.setCheck(true);
                mDrawLeftAdapter.notifyDataSetChanged();
                mSpocSort = "";
                setSpocNormalColor();
                tv_spoc_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_spoc_all.setTextColor(getResources().getColor(R.color.text_bottom));
                mCourseStatus = "";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_all.setTextColor(getResources().getColor(R.color.text_bottom));
                mCourseSort = "0";
                setSortNormalColor();
                tv_zuixin.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_bottom));
                mMyschool="1";
                setSchoolNormalColor();
                tv_my_school.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_my_school.setTextColor(getResources().getColor(R.color.text_bottom));

                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_shouqi:
                // When isExpand is true the popup opens; otherwise it is dismissed, and the
                // dismiss listener sets isExpand back to true so the next tap opens it again.
                if (isExpand) {
                    iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_top));
                    showPopwindow();
                    isExpand = false;
                } else {
                    iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_all:
                // Each filter button below follows one pattern: set its field, grey out its group,
                // highlight itself, then search with all the stored filters.
                mCourseStatus = "";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_all.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_nowclass:
                mCourseStatus = "2";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_nowclass.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_nowclass.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_ready:
                mCourseStatus = "1";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.GONE);//待开课程固定不变
                tv_ready.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_ready.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_end:
                mCourseStatus = "3";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_end.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_end.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_zuixin:
                mCourseSort = "0";
                setSortNormalColor();
                tv_zuixin.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_redu:
                mCourseSort = "1";
                setSortNormalColor();
                tv_redu.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_redu.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_pingfen:
                // 2 + "" gives the string "2".
                mCourseSort = 2 + "";
                setSortNormalColor();
                tv_pingfen.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_pingfen.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_spoc:
                // Choosing a non-mini mode clears mIsMini, so the search goes back to COURSE_LIST.
                mSpocSort = "SPOC";
                mIsMini=false;
                setSpocNormalColor();
                tv_spoc.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_spoc.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_mooc:
                mIsMini=false;
                mSpocSort = "MOOC";
                setSpocNormalColor();
                tv_mooc.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_mooc.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_free:
                mIsMini=false;
                mSpocSort = "FREE";
                setSpocNormalColor();
                tv_free.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_free.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_spoc_all:
                mIsMini=false;
                mSpocSort = "";
                setSpocNormalColor();
                tv_spoc_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_spoc_all.setTextColor(getResources().getColor(R.color.text_bottom));
                // Passes "" for the mode directly, the same value just stored in mSpocSort.
                doSearchNetWork("", mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.rl_bottom:
                // Opens the full news list screen.
                Intent intent = new Intent(getActivity(), InfoListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sort_mini:
                // Setting mIsMini makes doSearchNetWork call GETMOREMINI instead of COURSE_LIST.
                mIsMini=true;
                mSpocSort = "MINI";
                setSpocNormalColor();
                tv_mini.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_mini.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "mini", mMyschool);
                break;
            case R.id.rl_mini:
                // Enters the filter view set up for mini videos: mode "MINI", all statuses, newest
                // first, other schools "0", category id "0", and mIsMini true before the search.
                mMoreType="mini";
                mCategory = "全部";
                mCategoryId="0";
                rl_frame.setVisibility(View.VISIBLE);
                rl_homepage.setVisibility(View.GONE);
                for (int i = 0; i < mCategoryData.size(); i++) {
                    mCategoryData.get(i).setCheck(false);
                }
                // As in rl_center, the "全部" entry is checked, loaded or not.
                mItemCategory.setCheck(true);
                mDrawLeftAdapter.notifyDataSetChanged();
                mSpocSort = "MINI";
                setSpocNormalColor();
                tv_mini.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_mini.setTextColor(getResources().getColor(R.color.text_bottom));
                mCourseStatus = "";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_all.setTextColor(getResources().getColor(R.color.text_bottom));
                mCourseSort = "0";
                setSortNormalColor();
                tv_zuixin.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_bottom));
                mMyschool="0";
                setSchoolNormalColor();
                tv_other_school.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_other_school.setTextColor(getResources().getColor(R.color.text_bottom));
                mIsMini=true;

                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "mini", mMyschool);
                break;
            case R.id.tv_my_school:
                // School scope buttons: "1" sends the user's school id, "0" sends schoolId "0"
                // (see doSearchNetWork).
                mMyschool = "1";
                setSchoolNormalColor();
                tv_my_school.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_my_school.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            case R.id.tv_other_school:
                mMyschool = "0";
                setSchoolNormalColor();
                tv_other_school.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_other_school.setTextColor(getResources().getColor(R.color.text_bottom));
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus,mCategoryId, "courseList", mMyschool);
                break;
            default:
                break;
        }
    }

    /**
     * 更新课程类型按钮至初始颜色
     */
    private void setSpocNormalColor() {
        // Clears the highlight on all five mode buttons, leaving no background and grey text; each
        // caller then highlights the chosen one.
        tv_spoc_all.setBackground(null);
        tv_spoc_all.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_spoc.setBackground(null);
        tv_spoc.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_mooc.setBackground(null);
        tv_mooc.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_free.setBackground(null);
        tv_free.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_mini.setBackground(null);
        tv_mini.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    /**
     * 更新选择状态按钮至初始颜色
     */
    private void setStatusNormalColor() {
        // Same reset for the four status buttons; the caller highlights one afterwards.
        tv_all.setBackground(null);
        tv_all.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_nowclass.setBackground(null);
        tv_nowclass.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_ready.setBackground(null);
        tv_ready.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_end.setBackground(null);
        tv_end.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    /**
     * 更新选择课程排列类型按钮至初始颜色
     */
    private void setSortNormalColor() {
        // Same reset for the three sort buttons.
        tv_zuixin.setBackground(null);
        tv_zuixin.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_redu.setBackground(null);
        tv_redu.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_pingfen.setBackground(null);
        tv_pingfen.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    /**
     * Resets both school-scope buttons to no background and grey text, as the three methods above
     * do for their groups.
     */
    private void setSchoolNormalColor(){
        tv_my_school.setBackground(null);
        tv_my_school.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_other_school.setBackground(null);
        tv_other_school.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    /**
     * 课程接口请求
     */
    private void doSearchNetWork(String sort, String order, String status,String category, String url, String mySchool) {
        // Always asks for page 1 with up to 100 rows, so matches beyond 100 are not fetched.
        // empty_view2 shows loading until the answer or the error arrives.
        empty_view2.loading();
        //默认请求的数据
        Map<String, String> mapsort = new HashMap<>();
        mapsort.put("currentPage", "1");
        mapsort.put("pageSize", "100");
        mapsort.put("modeltype", sort);
        mapsort.put("courseSeq", order);
        mapsort.put("courseStatus", status);
        mapsort.put("category", category);
        // mySchool "0" sends schoolId "0"; any other value sends the user's school id.
        if (mySchool.equals("0")){
            mapsort.put("schoolId", "0");
        }else{
            mapsort.put("schoolId", DataProvider.getSchoolId());
        }
        mapsort.put("mySchool", mySchool);
        // The endpoint depends only on mIsMini: GETMOREMINI when true, COURSE_LIST otherwise.
        Net.build(mIsMini?new ConstantNetUtils().GETMOREMINI:new ConstantNetUtils().COURSE_LIST, mapsort, new NetCallBack<Result<CategoryCouseBean>>() {
            @Override
            public void onResponse(Result<CategoryCouseBean> response, int id) {
                // Loading ends before the code check, so a non-200 answer leaves the old list and
                // header text on screen.
                empty_view2.success();
                if (!response.getCode().equals("200")) {
                    return;
                }
                // The header shows the category name only once a search succeeds.
                tv_sort.setText(mCategory);
                mSortCourseData.clear();
                mSortCourseData.addAll(response.getData().getCourseList());
                // An empty result shows the no-data image and notice; the list adapter is notified
                // but not attached again.
                if (mSortCourseData.size() == 0) {
                    mCourseListAdapter.notifyDataSetChanged();
                    iv_left_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_notice.setVisibility(View.VISIBLE);
                    tv_nodata_notice.setText("暂无课程!");
                } else {
                    iv_left_nodata.setVisibility(View.GONE);
                    tv_nodata_notice.setVisibility(View.GONE);
                    mCourseListAdapter.setData(mSortCourseData);
                    lv_class.setAdapter(mCourseListAdapter);
                    mCourseListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failure shows the network error on the filter frame's empty view.
                iv_loding.setVisibility(View.GONE);
                empty_view2.errorNet();
            }
        });
    }

    private void showPopwindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(getActivity());
        }
        // Configures and shows the filter popup below view_no; only tv_shouqi calls it, and only
        // while isExpand is true.
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Tapping the dimmed cover closes the popup and resets the arrow.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
            }
        });

        // Touches above the popup's top edge (negative y) are consumed; touches inside it are
        // passed on.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0) {
                    return true;
                }
                return false;
            }
        });
        // Whatever closes the popup, this resets isExpand so that tv_shouqi opens it on the next
        // tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isExpand = true;
            }
        });
        // Anchored directly below view_no with no offset.
        mPopupWindow.showAsDropDown(view_no, 0, 0);
    }

    /**
     * 切换轮播图下的点
     */
    private void updateDescAndDot() {
        // Maps the pager's large item index to a banner by remainder: item 2000 with 3 banners
        // gives 2000 % 3 = 2, the third dot.
        int currentPage = mViewPager.getCurrentItem() % mBannerData.size();
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            //当前点
            View childAt = dotLayout.getChildAt(i);
            // Only the dot of the current banner is enabled.
            childAt.setEnabled(i == currentPage);
        }
    }

    /**
     * 设置图的布局方式
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initViewPager() {
        // Runs on each successful home-page response that has banners, rebuilding the dots and a
        // new adapter each time; the dots come first so that updateDescAndDot has one for every
        // banner. Needs API 16 because initDot calls View.setBackground.
        initDot();
        //监听事件
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection matters here; the scroll callbacks are left empty.
                updateDescAndDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mHomePageAdAdapter = new HomePageAdAdapter(getActivity());
        mHomePageAdAdapter.setData(mBannerData);
        mViewPager.setAdapter(mHomePageAdAdapter);
        mViewPager.setDirection(AutoPlayViewPager.Direction.LEFT);
        // 滚动到一个巨大的数字
        mViewPager.setCurrentItem(2000);
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.initViewPagerScroll(mViewPager);  // 调用初始化viewpager滑动方法
        mViewPager.start(); // 开启轮播

        mHomePageAdAdapter.notifyDataSetChanged();
    }

    /**
     * 设置点的状态和间距
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initDot() {
        // Old dots are removed first, so a reload with a different banner count leaves no stale
        // dots.
        dotLayout.removeAllViews();
        for (int i = 0; i < mBannerData.size(); i++) {
            View dot = null;
            // Without an activity, no dot is made for that banner, so the row can hold fewer dots
            // than there are banners.
            if (getActivity() != null) {
                dot = new View(getActivity());
            }
            // Sizes and margins are raw pixels: n dots take 25·n + 17·(n−1) px across, so 4 dots
            // take 100 + 51 = 151 px.
            int dotWidth = 25;
            int dotHeight = 25;
            //设置布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            // The first dot has no left margin, so spacing appears only between dots.
            params.leftMargin = (i == 0) ? 0 : 17;
            if (dot != null) {
                dot.setLayoutParams(params);
                dot.setBackground(getResources().getDrawable(R.drawable.selector_dot));
                dotLayout.addView(dot);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hide and show, since hidden is not checked.
        super.onHiddenChanged(hidden);
        StatusBarUtil.hideStatusView(getActivity(), false);
    }
}
