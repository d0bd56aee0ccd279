/*
 * Shows a student's courses in one list that switches between in-progress, pre-opening, ended and
 * favorited courses through a radio group, above a four-column strip of the current week's
 * schedule. newData sends two independent requests: one response fills all three course lists at
 * once, the other fills the week strip. The favorites list is fetched separately by collect each
 * time that tab needs it. The checkedTab string is the shared state that the tab-dependent
 * callbacks read to decide which list the single CollectCourseAdapter shows and which list a
 * clicked position indexes into. initData clears every list before newData refills them, and the
 * pull-to-refresh, request code 3457 and successful removals all reload through it.
 */
package com.calsafen.student;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.CourseStartTimeAdapter;
import com.calsafen.common.adapter.CurrentCorseHorizontalAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.CollectCourseBean;
import com.calsafen.common.domain.DataListBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.FavoriteCourseBean;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.domain.MyCourseBean;
import com.calsafen.common.domain.WeekCourseBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.DeleteDialog;
import com.calsafen.common.utils.DisplayUtil;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.RecycleViewDivider;
import com.calsafen.common.widget.EmptyView;
import com.calsafen.common.widget.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements View.OnClickListener only for the sign-in text, which setup registers through
 * ViewHelper.click.
 */
public class StudyFragment extends BaseFragment implements View.OnClickListener{
    /**
     * One list view is reused for all four tabs. Each tab change swaps the adapter's backing list,
     * and item clicks map positions back to a list through checkedTab.
     */
    @BindView(R.id.lv_class)
    MyListView lv_class;//课程列表

    /**
     * Check changes are handled in setOnChangeListener, which sets checkedTab, the underline and
     * the list contents.
     */
    @BindView(R.id.gr_study)
    RadioGroup gr_study;//课程状态切换

    /**
     * Hidden in setup when the stored "usertype" is not ConstantUtil.STUDENT, so only students see
     * the favorites tab.
     */
    @BindView(R.id.rb_collect)
    RadioButton rb_collect;//收藏课程按钮

    /**
     * Laid out by a four-column GridLayoutManager in setup and fed from mNextWeekData by the
     * COURSE_WEEK request.
     */
    @BindView(R.id.rcy_curr_week)
    RecyclerView rcy_curr_week;//显示一周上课情况条

    /**
     * Its refresh listener, set in refresh(), closes the header after a fixed 2000 ms delay and
     * reloads through initData, independent of when the replies arrive.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;//刷新

    /**
     * Clicks go to onClick, which opens SignInActivity.
     */
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    /**
     * The four underlines follow the tab order used by hideLine: 1 in-progress, 2 pre-opening, 3
     * ended, 4 favorites.
     */
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.v_line4)
    View v_line4;
    //空数据状态布局
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    /**
     * Bound to lv_class in setup. The success, nodata, errorNet and loading calls switch which
     * state is displayed in place of the list.
     */
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    /**
     * The image and notice are filled by noData and by the favorites paths just before
     * empty_view.nodata() is called.
     */
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;

    /**
     * Holds one of "nowclass", "startclass", "endclass" or "collect". It is set only in the radio
     * listener, but network callbacks read it when they arrive, so a reply that lands after a tab
     * switch is rendered for the new tab.
     */
    private String checkedTab = "nowclass";//默认显示进行中课程
    /**
     * Adapter for the week strip. itemOnclicker attaches its click listener once, and each
     * COURSE_WEEK reply hands it mNextWeekData again.
     */
    private CurrentCorseHorizontalAdapter currentCorseHorizontalAdapter;
    /**
     * The only adapter used by lv_class. setData swaps in the list reference of the current tab,
     * with "1" for favorites and "0" for the three course tabs.
     */
    private CollectCourseAdapter collectCourseAdapter;
    /**
     * Days shown in the week strip. The COURSE_WEEK reply appends to it, initData clears it, and
     * strip clicks index into it by position.
     */
    private List<DataListBean> mNextWeekData;

    /**
     * These three lists are filled together from one MY_COURSE reply. The adapter holds a
     * reference to whichever one is shown, so clearing them in initData also empties the visible
     * rows.
     */
    private List<FavoriteCourseBean> readyClassList; //预开班
    private List<FavoriteCourseBean> nowClassList; //进行中课程
    private List<FavoriteCourseBean> endClassList; //已结束课程

    /**
     * Written by the long-press handler before the dialog opens and read in the confirm callback,
     * so confirmation acts on the course from the most recent long press.
     */
    private int courseId;

    private CourseStartTimeAdapter courseStartTimeAdapter;//显示课程开课时间列表
    /**
     * Backing list for the favorites tab. Each favorites reply clears and refills it, and click
     * positions on that tab index into it.
     */
    private List<FavoriteCourseBean> mCollectCourseList;//收藏列表

    /**
     * Makes exactly one underline visible for i from 1 to 4. For example, hideLine(3) shows only
     * v_line3. Any other value leaves all four unchanged.
     */
    private void hideLine(int i){
        if (i == 1){
            v_line1.setVisibility(View.VISIBLE);
            v_line2.setVisibility(View.GONE);
            v_line3.setVisibility(View.GONE);
            v_line4.setVisibility(View.GONE);
        }else if (i == 2){
            v_line1.setVisibility(View.GONE);
            v_line2.setVisibility(View.VISIBLE);
            v_line3.setVisibility(View.GONE);
            v_line4.setVisibility(View.GONE);
        }else if (i == 3){
            v_line1.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
            v_line3.setVisibility(View.VISIBLE);
            v_line4.setVisibility(View.GONE);
        }else if (i == 4){
            v_line1.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
            v_line3.setVisibility(View.GONE);
            v_line4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the layout resource for this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Request code 3457 triggers a full reload. Code 3456 is the request code this fragment uses
     * for ClassDetailActivity and CourseActivity, and it re-queries MY_COURSE to replace only the
     * list of the tab on screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 3457:
                initData();
                break;
            // Only the current tab's list is refreshed here. The other two keep their previous
            // contents until the next initData.
            case 3456://从课程详情或成绩页返回，重新查询课程
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("userId",  DataProvider.getUser_Id());
                stringStringMap.put("currentPage", "1");
                stringStringMap.put("pageSize", "1000");
                // Uses the same parameters as newData: page 1 with a page size of 1000, so every
                // course is asked for in one page.
                Net.build(new ConstantNetUtils().MY_COURSE, stringStringMap, new NetCallBack<Result<MyCourseBean>>(){
                    @Override
                    public void onResponse(Result<MyCourseBean> response, int id) {
                        // Server code "316" restarts the app at LoginActivity in a new task that
                        // clears the old one. isAdded() keeps startActivity from being called on a
                        // detached fragment.
                        if ("316".equals(response.getCode()) && isAdded()) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        empty_view.success();
                        // The size test reads the list as it stood before this reply. The reply's
                        // items are copied in only on the non-empty branch.
                        if (checkedTab.equals("nowclass")){
                            if ( nowClassList.size() <= 0){
                                noData();
                            } else {
                                if (getActivity() == null){
                                    return;
                                }
                                // The list mutation and adapter update are posted to the main
                                // thread. Using clear plus addAll keeps the same list object that
                                // the adapter already references.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //数据已准备好，更新界面
                                        nowClassList.clear();
                                        nowClassList.addAll(response.getData().getNowClass());
                                        collectCourseAdapter.setData(nowClassList,"0");
                                        lv_class.setAdapter(collectCourseAdapter);
                                        collectCourseAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }else if (checkedTab.equals("startclass")) {
                            if (readyClassList.size() <= 0) {
                                noData();

                            } else {
                                if (getActivity() == null){
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //数据已准备好，更新界面
                                        readyClassList.clear();
                                        readyClassList.addAll(response.getData().getReadyClass());
                                        collectCourseAdapter.setData(readyClassList,"0");
                                        lv_class.setAdapter(collectCourseAdapter);
                                        collectCourseAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }else if (checkedTab.equals("endclass")) {
                            if (endClassList.size() <= 0) {
                                noData();
                            } else {
                                if (getActivity() == null){
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //数据已准备好，更新界面
                                        endClassList.clear();
                                        endClassList.addAll(response.getData().getEndClass());
                                        collectCourseAdapter.setData(endClassList,"0");
                                        lv_class.setAdapter(collectCourseAdapter);
                                        collectCourseAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }else if (checkedTab.equals("collect")) {
                            collect();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        empty_view.errorNet();
                    }
                });
                break;
        }
    }

    /**
     * The four lists and three adapters are created before initData runs, because initData clears
     * and notifies them. Listeners are attached after the first requests are sent, and their
     * replies arrive asynchronously.
     */
    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        ViewHelper.click(this, tv_signin);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Four columns, so the week's days wrap onto further rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);//固定4列
        rcy_curr_week.setLayoutManager(gridLayoutManager);//添加布局管理器
        rcy_curr_week.addItemDecoration(new RecycleViewDivider(getActivity(), 1, 1, getResources().getColor(R.color.bg_grey)));//添加分隔线
        // Every list is created exactly once here and later only cleared or refilled. Adapters
        // keep references to these same objects.
        mNextWeekData = new ArrayList<>();
        nowClassList = new ArrayList<>();
        endClassList = new ArrayList<>();
        readyClassList = new ArrayList<>();
        collectCourseAdapter = new CollectCourseAdapter(getActivity());
        currentCorseHorizontalAdapter = new CurrentCorseHorizontalAdapter(getActivity());
        courseStartTimeAdapter = new CourseStartTimeAdapter(getActivity());
        mCollectCourseList = new ArrayList<>();
        empty_view.bind(lv_class);
        // The loading state and indicator colors are set only when a network is available.
        // Otherwise the empty view keeps its default until the first callback changes it.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{0xff0fbef1,0xff41d341,0xfff7bd20,0xfff1655f,0xff30e6c2});
        }
        // Users whose stored type is not STUDENT lose the favorites tab, so for them checkedTab is
        // only set to the three course values.
        if ( SpUtils.getInt(getContext(),"usertype") != ConstantUtil.STUDENT) {
            rb_collect.setVisibility(View.GONE);
        }
        // initData clears the lists and sends both requests. setOnChangeListener, refresh and
        // itemOnclicker then wire the tab, pull-to-refresh and click handling.
        initData();
        setOnChangeListener();
        refresh();
        itemOnclicker();
    }

    /**
     * Clears all five lists and notifies both adapters so old rows vanish immediately, then
     * refetches through newData. It is newData's only caller, which is why newData can append
     * without duplicating rows.
     */
    private void initData() {
        nowClassList.clear();
        endClassList.clear();
        readyClassList.clear();
        mNextWeekData.clear();
        mCollectCourseList.clear();
        collectCourseAdapter.notifyDataSetChanged();
        currentCorseHorizontalAdapter.notifyDataSetChanged();
        newData();
    }

    /**
     * For the three course tabs, an empty list shows the no-data view and returns before notifying
     * the adapter. Otherwise the adapter is pointed at that list. The favorites tab always asks
     * the server again rather than reusing mCollectCourseList.
     */
    private void setOnChangeListener() {//RadioGroup选择改变监听
        gr_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_nowclass:
                        checkedTab = "nowclass";
                        // Long-press stays on for in-progress, pre-opening and favorites, but is
                        // turned off on the ended tab, so ended courses cannot be removed by long
                        // press.
                        lv_class.setLongClickable(true);
                        hideLine(1);
                        if (nowClassList.size() <= 0) {
                            noData();
                            return;
                        } else {
                            // success() clears any earlier no-data or error state left by another
                            // tab before rows are shown.
                            empty_view.success();
                            collectCourseAdapter.setData(nowClassList,"0");
                            lv_class.setAdapter(collectCourseAdapter);
                        }
                        break;
                    case R.id.rb_endclass:
                        checkedTab = "endclass";
                        lv_class.setLongClickable(false);
                        hideLine(3);
                        if (endClassList.size() <= 0) {
                            noData();
                            return;
                        } else {
                            empty_view.success();
                            collectCourseAdapter.setData(endClassList,"0");
                            lv_class.setAdapter(collectCourseAdapter);
                        }
                        break;
                    case R.id.rb_startclass:
                        checkedTab = "startclass";
                        lv_class.setLongClickable(true);
                        hideLine(2);
                        if (readyClassList.size() <= 0) {
                            noData();
                            return;
                        } else {
                            empty_view.success();
                            collectCourseAdapter.setData(readyClassList,"0");
                            lv_class.setAdapter(collectCourseAdapter);
                        }
                        break;
                    case R.id.rb_collect:
                        checkedTab = "collect";
                        lv_class.setLongClickable(true);
                        hideLine(4);
                        collect();
                        break;
                }
                // Reached by the non-empty course tabs and by favorites. For favorites, the real
                // update happens later in collect's callback.
                collectCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Without a host activity (the fragment was detached) nothing changes, so the previous
     * empty-view state stays.
     */
    private void noData(){
        if (getActivity() != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context).load(R.drawable.noclass).apply(requestOptions)
                    .into(empty_iv_nodata);
            // This notice is used for all three course tabs. The favorites paths set their own
            // text instead of calling this method.
            empty_nodata_notice.setText("您还没有学习任何课程");
            empty_view.nodata();
        }
    }

    //获取进行中、预开班、已结束课程数据及一周课程
    private void newData() {
        // Sends the course and week requests back to back with no ordering between their replies.
        // Each reply updates only its own view, except for the shared empty view.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userId", DataProvider.getUser_Id());
        stringStringMap.put("currentPage", "1");
        stringStringMap.put("pageSize", "1000");
        Net.build(new ConstantNetUtils().MY_COURSE, stringStringMap, new NetCallBack<Result<MyCourseBean>>() {
            @Override
            public void onResponse(Result<MyCourseBean> response, int id) {
                // Server code "316" sends the user to LoginActivity in a fresh task, but only
                // while the fragment is still attached.
                if ("316".equals(response.getCode()) && isAdded()) {
                    //提示退出重新登陆
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // success() runs before the data is inspected, so the loading state is cleared
                // even when noData() follows.
                empty_view.success();
                if (response != null) {
                    if (response.getData() != null) {
                        // The three lists are appended only when getNowClass() is non-null.
                        // Because initData cleared them first, each reply fills them exactly once.
                        if (response.getData().getNowClass() != null) {
                            nowClassList.addAll(response.getData().getNowClass());
                            endClassList.addAll(response.getData().getEndClass());
                            readyClassList.addAll(response.getData().getReadyClass());
                        }
                    }
                }

                // Chooses the list for the current tab. An empty list shows no-data and returns
                // before the adapter is attached.
                if (checkedTab.equals("nowclass")) {
                    if (nowClassList.size() <= 0) {
                        noData();
                        return;
                    } else {
                        collectCourseAdapter.setData(nowClassList,"0");
                    }
                } else if (checkedTab.equals("startclass")) {
                    if (readyClassList.size() <= 0) {
                        noData();
                        return;
                    } else {
                        collectCourseAdapter.setData(readyClassList,"0");
                    }
                } else if (checkedTab.equals("endclass")) {
                    if (endClassList.size() <= 0) {
                        noData();
                        return;
                    } else {
                        collectCourseAdapter.setData(endClassList,"0");
                    }
                } else if (checkedTab.equals("collect")) {
                    // collect() sets the adapter itself after its own reply, so this path returns
                    // without touching lv_class.
                    collect();
                    return;
                }

                // Re-attaching the adapter makes the list rebuild its rows from the list just
                // passed to setData.
                lv_class.setAdapter(collectCourseAdapter);
                if (collectCourseAdapter != null) {
                    collectCourseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // If the course request fails, the favorites tab shows the empty-favorites notice
                // and the other tabs show the course no-data view, rather than the network-error
                // state. Glide loads only while an activity is attached.
                if (checkedTab.equals("collect")) {
                    if (getActivity() != null) {
                        RequestOptions requestOptions = new RequestOptions();
                        Glide.with(context).load(R.drawable.noclass).apply(requestOptions)
                                .into(empty_iv_nodata);
                    }
                    empty_nodata_notice.setText("您还没有收藏任何课程");
                    empty_view.nodata();
                    return;
                } else {
                    noData();
                }
            }
        });


        // The week query sends only the user id, with no paging.
        Map<String, String> stringStringMap1 = new HashMap<>();
        stringStringMap1.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().COURSE_WEEK, stringStringMap1, new NetCallBack<Result<WeekCourseBean>>() {
            @Override
            public void onResponse(Result<WeekCourseBean> response, int id) {
                // Code "316" on the week request opens login over the current activity and
                // finishes that activity, unless the fragment was detached before the answer.
                if ("316".equals(response.getCode())) {
                    if (getActivity() == null){
                        return;
                    }
                    //提示退出重新登陆
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // Unlike the MY_COURSE and favorites paths, this one does not start a new
                    // task. It clears activities above LoginActivity and finishes the host
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                    return;
                } else {
                    // Appends the week's day entries, relying on initData having cleared
                    // mNextWeekData, then re-attaches the strip adapter so it rebinds.
                    mNextWeekData.addAll(response.getData().getDataList());
                    currentCorseHorizontalAdapter.setData(mNextWeekData);
                    rcy_curr_week.setAdapter(currentCorseHorizontalAdapter);
                    if (currentCorseHorizontalAdapter != null) {
                        currentCorseHorizontalAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed week request switches the list's empty view to the network-error state,
                // even if the course lists already loaded.
                empty_view.errorNet();
            }
        });


    }

    /**
     * Wires the week-strip item click, the list item click and the list long-press. It is called
     * once from setup.
     */
    private void itemOnclicker() {
        currentCorseHorizontalAdapter.setOnItemClickLitener(new CurrentCorseHorizontalAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores days that have no course entries, so the popup never opens empty.
                if (mNextWeekData.get(position) == null || mNextWeekData.size() <= 0 ||  mNextWeekData.get(position).getList().size() <= 0) {
                    return;
                }
                // Opens the popup with that day's courses, titled by the day's week string.
                showCourse(mNextWeekData.get(position).getList(), mNextWeekData.get(position).getWeekString());
            }
        });

        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A click that DisplayUtil.isFastClick reports as a repeat is dropped, so rapid
                // taps do not open the detail screen twice.
                if (DisplayUtil.isFastClick()) {
                    return;
                }
                // Position i indexes the list of the current tab, because that is the list the
                // adapter shows. A course whose putaway is 0 shows a toast and does not open,
                // matching the badge shown on that row.
                Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                if ("collect".equals(checkedTab)) {
                    intent.putExtra("courseId", mCollectCourseList.get(i).getId());
                    if (mCollectCourseList.get(i).getPutaway() == 0){
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                } else if ("nowclass".equals(checkedTab)) {
                    intent.putExtra("courseId", nowClassList.get(i).getId());
                    if (nowClassList.get(i).getPutaway() == 0){
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                } else if ("startclass".equals(checkedTab)) {
                    intent.putExtra("courseId", readyClassList.get(i).getId());
                    if (readyClassList.get(i).getPutaway() == 0){
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                } else if ("endclass".equals(checkedTab)) {
                    intent.putExtra("courseId", endClassList.get(i).getId());
                    if (endClassList.get(i).getPutaway() == 0){
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                }
                // Request code 3456 makes onActivityResult re-query MY_COURSE when the detail
                // screen returns.
                startActivityForResult(intent, 3456);
            }
        });

        // Returning true consumes the long press, so the item click listener does not also fire.
        lv_class.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If checkedTab is somehow outside the four known values, the dialog opens with
                // empty title and content and courseId keeps its previous value.
                String title = "";
                String content = "";
                if ("collect".equals(checkedTab)) {
                    courseId = mCollectCourseList.get(i).getId();
                    title = "您确定要取消收藏？";
                    content = "如需恢复收藏，再次收藏即可";
                } else if ("nowclass".equals(checkedTab)) {
                    courseId = nowClassList.get(i).getId();
                    title = "您确定要退出该课程么？";
                    content = "如需恢复学习，再次加入该课程即可";
                } else if ("startclass".equals(checkedTab)) {
                    courseId = readyClassList.get(i).getId();
                    title = "您确定要退出该课程么？";
                    content = "如需恢复学习，再次加入该课程即可";
                } else if ("endclass".equals(checkedTab)) {
                    courseId = endClassList.get(i).getId();
                    title = "您确定要退出该课程么？";
                    content = "如需恢复学习，再次加入该课程即可";
                }
                // The confirm branch picks the request from checkedTab when the button is pressed.
                // This code dismisses the dialog only from the server reply callbacks.
                DeleteDialog deleteDialog = new DeleteDialog(context, R.style.dialog, new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Removing a favorite sends both user id and course id. A "200" reply
                            // dismisses and reloads through initData, and on the favorites tab
                            // newData's callback then refetches the favorites.
                            if ("collect".equals(checkedTab)) {
                                Map<String, String> stringStringMap = new HashMap<>();
                                stringStringMap.put("userId", DataProvider.getUser_Id());
                                stringStringMap.put("courseId", courseId + "");
                                Net.build(new ConstantNetUtils().CANCEL_COLLECT, stringStringMap, new NetCallBack<Result>() {
                                    @Override
                                    public void onResponse(Result response, int id) {
                                        // Any other code leaves the dialog open with no message.
                                        if (response.getCode().equals("200")) {
                                            ToastUtil.showLongToastCenter("取消收藏成功");
                                            dialog.dismiss();
                                            initData();
                                        }
                                    }

                                    @Override
                                    public void myError(Call call, Exception e, int id) {
                                        ToastUtil.showLongToastCenter("无法收藏");
                                    }
                                });
                            } else {
                                // Leaving a course sends only the course id. The server's message
                                // is shown either way, and only a "200" reply reloads the lists.
                                Map<String, String> stringStringMap = new HashMap<>();
                                stringStringMap.put("courseId", courseId + "");
                                Net.build(new ConstantNetUtils().DELETECOURSE, stringStringMap, new NetCallBack<Result>() {
                                    @Override
                                    public void onResponse(Result response, int id) {
                                        Log.i("wsf", "delete:" + response.getCode());
                                        if ("200".equals(response.getCode())) {
                                            ToastUtil.showLongToastCenter(response.getMessage());
                                            dialog.dismiss();
                                            initData();
                                        } else {
                                            ToastUtil.showLongToastCenter(response.getMessage());
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void myError(Call call, Exception e, int id) {
                                    }
                                });
                            }
                        }
                    }
                }).setTitle(title).setContent(content);
                deleteDialog.show();
                return true;
            }
        });
    }

    //刷新监听
    private void refresh() {
        // The header closes after 2000 ms while initData clears the lists and sends both requests
        // again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                initData();
            }
        });
    }

    //查询收藏课程
    private void collect() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userId", DataProvider.getUser_Id());
        stringStringMap.put("currentPage", "1");
        stringStringMap.put("pageSize", "10");
        Net.build(new ConstantNetUtils().FAVORITE_COURSE, stringStringMap, new NetCallBack<Result<CollectCourseBean>>() {
            @Override
            public void onResponse(Result<CollectCourseBean> response, int id) {
                // Server code "316" goes to LoginActivity in a fresh task, but only while an
                // activity is attached.
                if ("316".equals(response.getCode())) {
                    if (getActivity() == null){
                        return;
                    }
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Clearing before addAll replaces the favorites, so repeated tab switches do not
                // accumulate duplicates.
                mCollectCourseList.clear();
                mCollectCourseList.addAll(response.getData().getFavoriteCourse());
                empty_view.success();
                // An empty reply shows the empty-favorites image and notice instead of the list.
                if (mCollectCourseList.size() <= 0) {
                    if (getActivity() != null) {
                        RequestOptions requestOptions = new RequestOptions();
                        Glide.with(context).load(R.drawable.noclass).apply(requestOptions)
                                .into(empty_iv_nodata);
                    }
                    empty_nodata_notice.setText("您还没有收藏任何课程");
                    empty_view.nodata();
                } else {
                    // The "1" flag switches the rows to the school-name layout without progress.
                    collectCourseAdapter.setData(mCollectCourseList,"1");
                    lv_class.setAdapter(collectCourseAdapter);
                    collectCourseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
    }


    /**
     * Shows a full-width, content-height popup centered over the activity's decor view, listing
     * the given day's courses under the day title. The "know" button dismisses it, and the dismiss
     * listener resets window alpha to 1.
     */
    private void showCourse(List<ListBean> course, String time) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_course, null);
        MyListView lv_course = (MyListView) inflate.findViewById(R.id.lv_course);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_know = (TextView) inflate.findViewById(R.id.tv_know);
        final PopupWindow popWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(false);
        // 设置好参数之后再show

        View rootview = getActivity().getWindow().getDecorView();
        popWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        // The window attributes are read and written back here. The dismiss listener later sets
        // alpha to 1 on this same object.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        getActivity().getWindow().setAttributes(params);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        tv_title.setText(time);
        // The shared CourseStartTimeAdapter is re-pointed to this day's list each time a popup
        // opens.
        courseStartTimeAdapter.setData(course);
        lv_course.setAdapter(courseStartTimeAdapter);
        courseStartTimeAdapter.notifyDataSetChanged();

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * tv_signin is the only view registered with this listener, so other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_signin){
            getActivity().startActivity(new Intent(getActivity(),SignInActivity.class));
        }
    }

    //课程列表适配器
    private class CollectCourseAdapter extends BaseAdapter {
        /**
         * Same list object the fragment owns, not a copy, so fragment-side clear and addAll show
         * up after notifyDataSetChanged.
         */
        private List<FavoriteCourseBean> mData;
        /**
         * "1" selects the favorites row layout. Any other value shows learning progress.
         */
        private String collect;
        private Context context;

        public CollectCourseAdapter(Context context) {
            this.context = context;
        }

        /**
         * Must be called before the list view asks for rows, because getCount dereferences mData,
         * which starts out null.
         */
        public void setData(List<FavoriteCourseBean> mData,String collect) {
            this.mData = mData;
            this.collect = collect;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id. Click handlers map positions to beans through
            // the fragment lists.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_course,
                        parent, false);
                holder.iv_cover = (ImageView) convertView.
                        findViewById(R.id.image);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_percent = (TextView) convertView.findViewById(R.id.tv_percent);
                holder.pb_progressbar = (ProgressBar) convertView.findViewById(R.id.pb_progressbar);
                holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
                holder.tv_school = (TextView) convertView.findViewById(R.id.tv_school);
                holder.tv_people = (TextView) convertView.findViewById(R.id.tv_people);
                holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_see_grade);
                holder.tv_putAway = (TextView) convertView.findViewById(R.id.tv_putaway);
                holder.tv_modelType = (TextView) convertView.findViewById(R.id.tv_modelType);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The cover URL is the stored "serviceIot" string followed by the course's cover path,
            // with img_fault as a placeholder while it loads.
            if (context != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
                Glide.with(context)
                        .load(SpUtils.getString(LeXunApplication.get(), "serviceIot")+ mData.get(position).getCover()).apply(requestOptions)
                        .into(holder.iv_cover);
            }
            holder.tv_title.setText(mData.get(position).getName());

            // The name line prefers userCounts and falls back to stuCount, while tv_people below
            // prefers the opposite. For example, userCounts "12" and stuCount "30" give "… 12人学习"
            // but a people count of "30".
            String stuCount = mData.get(position).getUserCounts() == null ? mData.get(position).getStuCount() : mData.get(position).getUserCounts();
            holder.tv_name.setText(mData.get(position).getTeacherName() + "     "
                    + stuCount+"人学习");

            String courseTypeStr ="";
            // Maps the model type to a label. A null or unrecognised type leaves the label empty.
            if (mData.get(position).getModeltype()!=null&& mData.get(position).getModeltype().equals("MOOC" )){
                courseTypeStr ="公开课";
            }else if (mData.get(position).getModeltype()!=null&& mData.get(position).getModeltype().equals("SPOC" )){
                courseTypeStr ="学分课";
            }else if (mData.get(position).getModeltype()!=null&& mData.get(position).getModeltype().equals("FREE" )){
                courseTypeStr ="免费课";
            }
            holder.tv_modelType.setText(courseTypeStr);

            // Favorites hide the progress views but still set their values, so a recycled row
            // stays consistent when it is later bound in progress mode.
            if ("1".equals(collect)){//收藏界面
                holder.tv_school.setText(mData.get(position).getSchoolName());
                holder.pb_progressbar.setVisibility(View.GONE);
                holder.tv_percent.setVisibility(View.GONE);
                holder.pb_progressbar.setProgress(mData.get(position).getLearnProgress());
                holder.tv_percent.setText(mData.get(position).getLearnProgress() + "%");
            }else {//非收藏界面
                holder.pb_progressbar.setVisibility(View.VISIBLE);
                holder.tv_percent.setVisibility(View.VISIBLE);
                holder.tv_school.setText(mData.get(position).getTeacherSchoolName());
                holder.pb_progressbar.setProgress(mData.get(position).getLearnProgress());
                holder.tv_percent.setText(mData.get(position).getLearnProgress() + "%");
            }

            if (mData.get(position).getStuCount() == null) {
                holder.tv_people.setText(mData.get(position).getUserCounts());
            } else {
                holder.tv_people.setText(mData.get(position).getStuCount());
            }
            // The off-shelf badge shows exactly when putaway is 0, the same condition that blocks
            // opening the course on click.
            if (mData.get(position).getPutaway() == 0){
                holder.tv_putAway.setVisibility(View.VISIBLE);
            }else {
                holder.tv_putAway.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and captures this position, so a recycled row
            // opens the course it currently shows. CourseActivity is started with request code
            // 3456, which re-queries MY_COURSE when it returns.
            holder.tv_grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData == null || mData.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(context, CourseActivity.class);
                    intent.putExtra("courseId", "" +mData.get(position).getId() + "");
                    intent.putExtra("coursename", "" + mData.get(position).getName() + "");
                    intent.putExtra("stuId", DataProvider.getUser_Id());
                    startActivityForResult(intent,3456);
                }
            });

            // The score is rendered as HTML, with the number in white followed by the "分" suffix.
            holder.tv_score.setText(Html.fromHtml("<font color='#ffffff'>"+mData.get(position).getScore()+"</font>分"));
            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        private class ViewHolder {
            TextView tv_name, tv_percent, tv_title, tv_school, tv_score,tv_people,
                    tv_grade,tv_putAway,tv_modelType;
            ImageView iv_cover;
            ProgressBar pb_progressbar;

        }
    }
}
