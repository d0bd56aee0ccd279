/*
 * Shows the detail page of one course and the actions offered on it. setup reads the course id
 * from the intent, shows the loading state and sends the course detail request. The response
 * handler stores the detail, fills the header views and picks the tabs and buttons from the learn
 * flag, the media type and the class status, then builds the pager. The pages are created only
 * after that and read the stored detail and lists back through the public getters. Clicks join the
 * course or start the mini player, toggle the favourite state, or share through Umeng to QQ or
 * WeChat. Umeng is fed activity results and released in onDestroy.
 */
package com.calsafen.student;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CourseAnnouncementBean;
import com.calsafen.common.domain.CourseCatalogListBean;
import com.calsafen.common.domain.CourseDetailAllBean;
import com.calsafen.common.domain.CourseDetailBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Handles its own clicks: setup registers the views and onClick dispatches on the view id.
 */
public class ClassDetailDemoActivity extends BaseActivity  implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_tolearn)
    TextView tv_tolearn;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Favourite toggle icon; the detail response and the favourite response switch its drawable
     * between iscollect and collect.
     */
    @BindView(R.id.tv_collect)
    ImageView tv_collect;
    @BindView(R.id.rl_mainpic)
    RelativeLayout rl_mainpic;
    @BindView(R.id.rl_left_bottom)
    RelativeLayout rl_left_bottom;
    @BindView(R.id.rl_add_learn)
    RelativeLayout rl_add_learn;
    private String mSchoolId;

    /**
     * Favourite flag, filled from the detail's isLike, where 1 means favourited; each favourite
     * tap flips it between 1 and 2 before its request returns.
     */
    private int isCollect;
    /**
     * Endpoint of the favourite request, chosen from isCollect on each tap.
     */
    private String mUrl;

    /**
     * Class status from the detail; "coming" and "finish" cut the pager down to two tabs.
     */
    private String mStatus;
    private String mSpoc;
    /**
     * Learn flag as text for the pages, for example isLearn 1 becomes "1"; it is set to "2" after
     * a successful join.
     */
    private String mIsLearn;
    /**
     * Model type from the detail: "MINI" turns the join button into a play button, while "SPOC"
     * and "MODEL" hide the join, favourite and share buttons.
     */
    private String mMediaType;
    /**
     * Its length is the pager's tab count. Positions 5, 6 and 7 show MyProFragment,
     * DiscussFragment and AllScoreFragment.
     */
    String[] mTitles;
    /**
     * Sent as text in every request this activity makes.
     */
    private int mCouseId;
    /**
     * Starts as an empty bean in initData and is replaced by the detail from the response.
     */
    private CourseDetailBean mCourseDetailBean;
    /**
     * Both lists are filled in place rather than replaced, so a list a page got from a getter is
     * the same object that onResponse fills.
     */
    private List<CourseCatalogListBean> mCourseCatalogList;
    private List<CourseAnnouncementBean> mCourseAnnouncementBeen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classdetail;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to Umeng after the base class so that the share callbacks in umShareListener
        // reach this activity.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Sends taps on the cover, join, back, favourite and share views to onClick.
        ViewHelper.click(this, iv_top, tv_tolearn, iv_back, tv_collect, iv_share);
        if (getIntent() != null) {
            // courseId falls back to 0 when the extra is absent. schoolId is sent only by the MINI
            // watch-time request; without it (the study hub sends none) the course's school is sent.
            mCouseId = getIntent().getIntExtra("courseId", 0);
            mSchoolId = getIntent().getStringExtra("schoolId");
        }
        // The loading state stays until a response arrives. A failed request shows the network
        // error state.
        empty_view.bind(rl_all);
        empty_view.loading();
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        // initData only sends the request; the pager and tabs are built later, inside its response
        // handler.
        initData();
        initEvents();
    }



    public void initData() {
        // Drawable alpha runs from 0 to 255, so 60 leaves these two backgrounds mostly
        // transparent.
        rl_mainpic.getBackground().setAlpha(60);
        rl_left_bottom.getBackground().setAlpha(60);

        // Empty placeholders, so the getters return objects rather than null before the response
        // arrives.
        mCourseDetailBean = new CourseDetailBean();
        mCourseCatalogList = new ArrayList<>();
        mCourseAnnouncementBeen = new ArrayList<>();

        Map<String, String> params = new HashMap();
        params.put("userId", DataProvider.getUser_Id());
        params.put("courseId", mCouseId + "");
        Net.build(new ConstantNetUtils().COURSE_DETAIL, params, new NetCallBack<Result<CourseDetailAllBean>>() {
            @Override
            public void myError(Call call, Exception e, int requestId) {
                empty_view.errorNet();
            }

            @Override
            public void onResponse(Result<CourseDetailAllBean> result, int requestId) {
                // Code "316" opens LoginActivity in a new task that clears the old one, and skips
                // everything below, so success is never shown.
                if ("316".equals(result.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(),LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                empty_view.success();
                mCourseDetailBean = result.getData().getCourseDetail();
                mStatus = result.getData().getCourseDetail().getInClassStatus();
                mSpoc = mCourseDetailBean.getVideoplay();
                mMediaType = mCourseDetailBean.getModeltype();
                mIsLearn = String.valueOf(result.getData().getIsLearn());
                // The pages read these lists when they are made below.
                mCourseCatalogList.addAll(result.getData().getCourseCatalogList());
                if (result.getData().getCourseAnnouncement() != null) {
                    mCourseAnnouncementBeen.addAll(result.getData().getCourseAnnouncement());
                }

                // isLearn 1 gets two tabs and the join button. Any other value gets eight titles.
                if (result.getData().getIsLearn() == 1) {
                    tv_tolearn.setVisibility(View.VISIBLE);
                    mTitles = new String[]{
                            getResources().getString(R.string.baseinfo),
                            getResources().getString(R.string.classcomment)
                    };
                    initViews();

                } else {
                    mTitles = new String[]{
                            getResources().getString(R.string.baseinfo),
                            getResources().getString(R.string.classcomment),
                            getResources().getString(R.string.publiccolumn),
                            getResources().getString(R.string.classlist),
                            getResources().getString(R.string.classnote),
                            getResources().getString(R.string.mypro),
                            "讨论区",
                            "总成绩"
                    };
                    initViews();
                    tv_tolearn.setVisibility(View.GONE);
                    tv_collect.setVisibility(View.GONE);
                }

                // The checks below run in order and later ones override earlier ones: for example
                // isLearn 1, type "MINI" and status "finish" first relabel the button as 立即播放,
                // then the finish branch hides it.
                if ("MINI".equals(mMediaType)) {
                    tv_tolearn.setText("立即播放");
                    tv_collect.setVisibility(View.GONE);
                }

                // SPOC and MODEL courses get no join, favourite or share button.
                if (mMediaType.equals("SPOC") || mMediaType.equals("MODEL")) {
                    tv_tolearn.setVisibility(View.GONE);
                    tv_collect.setVisibility(View.GONE);
                    iv_share.setVisibility(View.GONE);
                }

                // coming and finish rebuild the pager a second time with two tabs, replacing the
                // adapter set above: for example isLearn 0 with status "finish" first builds eight
                // pages, then two.
                if ("coming".equals(mStatus)) {
                    mTitles = new String[]{
                            getResources().getString(R.string.baseinfo),
                            getResources().getString(R.string.classcomment)
                    };
                    initViews();
                    // For a coming class with isLearn 1, both buttons are shown again even if the
                    // media type checks above hid them.
                    if (result.getData().getIsLearn() == 1) {
                        tv_collect.setVisibility(View.VISIBLE);
                        tv_tolearn.setVisibility(View.VISIBLE);
                    } else {
                        tv_collect.setVisibility(View.GONE);
                        tv_tolearn.setVisibility(View.GONE);
                    }
                } else if ("finish".equals(mStatus)) {
                    mTitles = new String[]{
                            getResources().getString(R.string.baseinfo),
                            getResources().getString(R.string.classcomment)
                    };
                    initViews();
                    tv_collect.setVisibility(View.GONE);
                    tv_tolearn.setVisibility(View.GONE);
                }
            //   isCollect 1是已收藏
                isCollect = result.getData().getIsLike();
                if (result.getData().getIsLike() == 1){
                    tv_collect.setImageDrawable(getResources().getDrawable(R.drawable.iscollect));
                }

                // The cover URL is the stored "serviceIot" prefix followed by the detail's
                // relative cover path; img_fault shows while the image loads.
                RequestOptions options = new RequestOptions();
                options.placeholder(getResources().getDrawable(R.drawable.img_fault));
                // Glide is tied to the application context, so the load follows the app's lifetime
                // rather than this activity's.
                Glide.with(getApplicationContext())
                        .load(SpUtils.getString(LeXunApplication.get(),"serviceIot") + mCourseDetailBean.getCover())
                        .apply(options)
                        .into(iv_top);
                tv_title.setText(mCourseDetailBean.getName());
                tv_classname.setText(mCourseDetailBean.getName());
                tv_teacher.setText(mCourseDetailBean.getTeacherName());
                tv_num.setText(mCourseDetailBean.getUserCounts()+"");
            }

        });
    }

    // 提供公告内容数据
    public List<CourseAnnouncementBean> getPublicCommentData() {
        // Same list that onResponse fills, so a page holding it sees the announcements added
        // there.
        return mCourseAnnouncementBeen;
    }

    // 提供课程详情数据给Fragment
    public CourseDetailBean getCourseDetailData() {
        // Returns the empty placeholder bean until the response replaces it.
        return mCourseDetailBean;
    }

    // 提供课程目录列表数据给Fragment
    public List<CourseCatalogListBean> getCourseCatalogListData() {
        return mCourseCatalogList;
    }

    // 给fragment提供课程id
    public int getCourseId() {
        return mCouseId;
    }
    // 提供课程目录中老师id
    public int getTId() {
        // Reads chargePerson from whichever bean is current, which is the empty placeholder before
        // the response.
        return mCourseDetailBean.getChargePerson();
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getmSpoc() {
        return mSpoc;
    }

    public String getmMediaType() {
        return mMediaType;
    }

    public String getmIsLearn() {
        return mIsLearn;
    }

    /**
     * Rebuilds the tabs for the current mTitles; onResponse and the join handler can call it
     * several times, each time with a new adapter.
     */
    void initViews() {
        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // initPager must run first, because setupWithViewPager builds the tabs from the adapter's
        // page titles.
        initPager();
        mTablayout.setupWithViewPager(mViewPager);
        // With more than three titles the page opens on tab 3, the ClassListFragment; the two-tab
        // layouts skip this step.
        if (mTitles.length>3){
            mTablayout.getTabAt(3).select();
        }
    }

    /** The pages of mTitles; ClassDetailActivity shows the same pages under its own tab row. */
    void initPager() {
        // FragmentPagerAdapter keeps fragments it has created in the fragment manager by position,
        // so after a rebuild a position can get back a page made for the earlier titles.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 5, and any position without a branch of its own, falls through to
                // MyProFragment.
                if (position == 0) {
                    return new BasicInformationFragment();
                } else if (position == 1) {
                    return new ClassCommentFragment();
                } else if (position == 2) {
                    return new PublicColumnFragment();
                } else if (position == 3) {
                    return new ClassListFragment();
                } else if (position == 4) {
                    return new ClassNoteFragment();
                } else if (position == 6) {
                    return new DiscussFragment();
                } else if (position == 7) {
                    return new AllScoreFragment();
                }
                return new MyProFragment();
            }
            @Override
            public int getCount() {
                // The page count follows mTitles, so only the eight-title layout reaches
                // DiscussFragment and AllScoreFragment.
                return mTitles.length;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
    }

    void initEvents() {
        // Each tab matched here moves the pager to the same index; the tabs are looked up again on
        // every selection, so the match follows the tabs rebuilt by initViews.
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == mTablayout.getTabAt(0)) {
                    mViewPager.setCurrentItem(0);
                } else if (tab == mTablayout.getTabAt(1)) {
                    mViewPager.setCurrentItem(1);
                } else if (tab == mTablayout.getTabAt(2)) {
                    mViewPager.setCurrentItem(2);
                } else if (tab == mTablayout.getTabAt(3)) {
                    mViewPager.setCurrentItem(3);
                } else if (tab == mTablayout.getTabAt(4)) {
                    mViewPager.setCurrentItem(4);
                } else if (tab == mTablayout.getTabAt(5)) {
                    mViewPager.setCurrentItem(5);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tolearn:  //加入学习
                // For MINI courses the watch-time update is sent and the player opens at once
                // without waiting for it; both callbacks ignore the outcome.
                if (mMediaType.equals("MINI")){
                    Map<String,String> params = new HashMap<>();
                    params.put("schoolId",mSchoolId != null ? mSchoolId : mCourseDetailBean.getSchoolId()+"");
                    params.put("courseId",mCouseId+"");
                    Net.build(new ConstantNetUtils().UPDATEWATCHTIME, params, new NetCallBack<Result>() {
                        @Override
                        public void myError(Call call, Exception e, int requestId) {
                        }
                        @Override
                        public void onResponse(Result response, int requestId) {

                        }

                    });
                    // courseId goes to the player as a String extra, while this activity reads its
                    // own courseId as an int.
                    Intent intent = new Intent(this,MiniVideoPlayerActivity.class);
                    intent.putExtra("videoUrl",mCourseDetailBean.getVideo());
                    intent.putExtra("className",mCourseDetailBean.getName());
                    intent.putExtra("courseId",mCouseId+"");
                    startActivity(intent);
                }else {
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", DataProvider.getUser_Id());
                    params.put("courseId", mCouseId + "");
                    // Any other media type sends the join request for this user and course.
                    Net.build(new ConstantNetUtils().JOIN_CLASS, params, new NetCallBack<Result>() {
                        @Override
                        public void myError(Call call, Exception e, int requestId) {
                            ToastUtil.showLongToastCenter("无法加入学习");
                        }

                        @Override
                        public void onResponse(Result response, int requestId) {
                            // Only code "200" counts as joined; any other code leaves the page as
                            // it was.
                            if (response.getCode().equals("200")) {
                                tv_tolearn.setVisibility(View.GONE);
                                tv_collect.setVisibility(View.GONE);
                                mIsLearn = "2";
                                // After joining, a coming class keeps two tabs and every other
                                // status gets six, without the discussion and total score pages.
                                if ("coming".equals(mStatus)) {
                                    mTitles = new String[]{
                                            getResources().getString(R.string.baseinfo),
                                            getResources().getString(R.string.classcomment)
                                    };
                                    initViews();
                                } else {
                                    mTitles = new String[]{
                                            getResources().getString(R.string.baseinfo),
                                            getResources().getString(R.string.classcomment),
                                            getResources().getString(R.string.publiccolumn),
                                            getResources().getString(R.string.classlist),
                                            getResources().getString(R.string.classnote),
                                            getResources().getString(R.string.mypro)
                                    };
                                    initViews();
                                }
                            }
                        }
                    });
                }
                break;

            case R.id.tv_collect:
                Map<String, String> collectParams = new HashMap<>();
                collectParams.put("userId",DataProvider.getUser_Id());
                collectParams.put("courseId",mCouseId+"");
                // isCollect 2 means not favourited, so the tap favourites; any other value
                // cancels. The flag flips before the request is sent, and the response handler
                // reads the new value to choose its toast and icon.
                if (isCollect==2){
                    mUrl = new ConstantNetUtils().COLLECT;
                    isCollect = 1;
                }else {
                    mUrl = new ConstantNetUtils().CANCEL_COLLECT;
                    isCollect = 2;
                }
                Net.build(mUrl, collectParams, new NetCallBack<Result>() {
                    @Override
                    public void myError(Call call, Exception e, int requestId) {
                        ToastUtil.showLongToastCenter("无法收藏");
                    }

                    @Override
                    public void onResponse(Result response, int requestId) {
                        if (response.getCode().equals("200")){
                            // A value of 1 here means this tap favourited: for example, starting
                            // at 2 sends COLLECT, sets the flag to 1, shows 收藏成功 and switches to
                            // the iscollect icon.
                            if (1 == isCollect){
                                ToastUtil.showLongToastCenter("收藏成功");
                                mUrl = new ConstantNetUtils().CANCEL_COLLECT;
                                tv_collect.setImageDrawable(getResources().getDrawable(R.drawable.iscollect));
                            }else {
                                ToastUtil.showLongToastCenter("取消收藏成功");
                                mUrl = new ConstantNetUtils().COLLECT;
                                tv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                            }
                        }
                    }
                });
                break;

            case R.id.iv_share:
                // Opens Umeng's share board with QQ, WeChat and WeChat Moments; a tap on the board
                // goes to shareBoardlistener.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
                break;
            case R.id.iv_back:
                // The back arrow acts the same as the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Checks that the chosen app is installed before calling shareTo, and shows a toast when it is
     * not.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // With no SHARE_MEDIA only the custom button keyword is checked, and that branch does
            // nothing.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                }
            } else if (share_media == SHARE_MEDIA.QQ) {
                if (UMShareAPI.get(getApplicationContext()).isInstall(ClassDetailDemoActivity.this, SHARE_MEDIA.QQ)){
                    // On Android 6.0 and later a QQ share waits for storage permission when write
                    // access is not granted; request code 123 ties the answer to
                    // onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(ClassDetailDemoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                            ActivityCompat.requestPermissions(ClassDetailDemoActivity.this, perms, 123);
                        } else {
                            shareTo(share_media);
                        }
                    } else {
                        shareTo(share_media);
                    }
                }else {
                    ToastUtil.showLongToastCenter("请先安装QQ");
                }

            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                if (UMShareAPI.get(getApplicationContext()).isInstall(ClassDetailDemoActivity.this, SHARE_MEDIA.WEIXIN)){
                    shareTo(share_media);
                }else {
                    ToastUtil.showLongToastCenter("请先安装微信");
                }

            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // Moments is checked against the WEIXIN install, because both targets share
                // through WeChat.
                if (UMShareAPI.get(getApplicationContext()).isInstall(ClassDetailDemoActivity.this, SHARE_MEDIA.WEIXIN)){
                    shareTo(share_media);
                }else {
                    ToastUtil.showLongToastCenter("请先安装微信");
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Shares to QQ as soon as request 123 returns, whatever grantResults holds.
        if (requestCode == 123) {
            shareTo(SHARE_MEDIA.QQ);
        }
    }

    public void shareTo(SHARE_MEDIA share_media) {
        // The thumbnail and the link both join the stored "serviceIot" prefix with a relative path
        // from the detail bean; SCALE makes the thumbnail smaller by scaling it down.
        UMImage image = new UMImage(this, SpUtils.getString(LeXunApplication.get(),"serviceIot") + mCourseDetailBean.getCover());
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(SpUtils.getString(LeXunApplication.get(),"serviceIot") + mCourseDetailBean.getShareUrl());
        web.setTitle(mCourseDetailBean.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(mCourseDetailBean.getDescription());//描述
        // The outcome reaches umShareListener, which only shows a toast for each result.
        new ShareAction(ClassDetailDemoActivity.this).setPlatform(share_media)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShortToastCenter("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShortToastCenter("分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShortToastCenter("分享取消");
        }
    };

    @Override
    protected void onDestroy() {
        // Umeng is released after the base teardown, once the activity is finishing.
        super.onDestroy();
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).release();

    }
}
