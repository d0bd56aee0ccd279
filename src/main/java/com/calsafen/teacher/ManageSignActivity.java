/*
 * Shows a teacher's sign-in sessions on two tabs: today's sessions in a swipeable recycler list
 * with live countdowns, and past sessions in a list filtered by a course dropdown and a catalog
 * dropdown. newData fetches today's rows into mSignListData, or calls historySign when the history
 * tab is active. getCourse and getCataData fill the two dropdowns, and their selections feed
 * historySign. A background MyThread ticks once a second over that same mSignListData, rewriting
 * each row's countdown, and posts to handler, which pushes the list to the adapter on the main
 * thread. Swipe menus edit or delete a row, and returning from the add or edit screen, or pulling
 * to refresh, calls newData again.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.ClassSignRcyAdapter;
import com.calsafen.common.adapter.TeacherHistorySignAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.GetCourseBean;
import com.calsafen.common.domain.ManageSignBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.RecycleViewDivider;
import com.calsafen.common.views.XCDropDownListView;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description: 管理签到
 */
public class ManageSignActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    @BindView(R.id.tv_add_sign)
    TextView tv_add_sign;
    @BindView(R.id.gr_signin)
    RadioGroup gr_signin;
    @BindView(R.id.lv_sign)
    SwipeMenuRecyclerView lv_sign;
    @BindView(R.id.lv_history)
    ListView lv_history;
    @BindView(R.id.rl_history_top)
    RelativeLayout rl_history_top;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView drop_down_list_view;
    @BindView(R.id.drop_down_list_view1)
    XCDropDownListView drop_down_list_view1;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;

    /**
     * Today's rows. This list object is shared with MyThread and the adapter, so it is only ever
     * cleared and refilled, never replaced.
     */
    private List<ManageSignBean.RowsBean> mSignListData;
    private List<ManageSignBean.RowsBean> mHistorySignListData;
    /**
     * Courses in the order their names were given to drop_down_list_view, so a dropdown position
     * indexes straight into this list; mKnowList plays the same role for drop_down_list_view1.
     */
    private List<GetCourseBean.ListBean> mCourseList;
    private List<GetCourseBean.ListBean> mKnowList;
    private ClassSignRcyAdapter todaySignAdapter;
    private TeacherHistorySignAdapter historySignAdapter;
    /**
     * Picks which branch newData loads. It starts true, and the radio listener flips it when the
     * tab changes.
     */
    private boolean isToday = true;
    /**
     * Selected course and catalog ids as strings, sent as cbId and ccId by historySign; mCataId is
     * reset to empty whenever a new course is picked.
     */
    private String mCourseId;
    private String mCataId;
    /**
     * Builds two right-side items of equal width for every row: position 0 is edit and position 1
     * is delete, which is the order mMenuItemClickListener relies on.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.x150);
            rightMenu.addMenuItem(new SwipeMenuItem(ManageSignActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.ccc))
                    .setText("编辑")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            rightMenu.addMenuItem(new SwipeMenuItem(ManageSignActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.homepage_red_line))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    /**
     * Acts on a swipe-menu tap. Rows whose status is 2 ignore both items; otherwise menu position
     * 1 deletes the row and any other position opens the edit screen.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // The adapter position indexes mSignListData directly, because the adapter was given
            // that same list.
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            if (mSignListData.get(adapterPosition).getStatus() != 2) {
                if (menuPosition == 1) {
                    deleteSign(mSignListData.get(adapterPosition).getId(), adapterPosition);
                } else {
                    Intent intent = new Intent(ManageSignActivity.this, EditSignActivity.class);
                    // The id is passed as a string extra, and request code 2 makes
                    // onActivityResult reload the list when the edit screen closes.
                    intent.putExtra("signId", mSignListData.get(adapterPosition).getId() + "");
                    startActivityForResult(intent, 2);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_signin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the add screen and code 2 from the edit screen. Both reload through
        // newData whatever the result code, so a cancelled screen still triggers a refetch.
        switch (requestCode) {
            case 1:
                newData();
                break;
            case 2:
                newData();
                break;
            default:
                break;
        }
    }

    /**
     * Countdown worker; its endThread flag is set in onDestroy.
     */
    private MyThread timeThread;
    SimpleDateFormat sdf;
    /**
     * Reused by every row in newData's loop, so a row whose status is neither 1 nor 2 gets
     * whatever value the previous assignment left here.
     */
    private long counttime;
    Handler handler;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_add_sign);
        // The empty view covers rl_list and shows the loading state until the first response
        // switches it to success, no data or a network error.
        empty_view.bind(rl_list);
        empty_view.loading();
        iv_loding.setColors(new int[]{-15745295, -12463295, -541408, -957089, -13572414});
        RefreshHeader refreshHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(refreshHeader);
        // Formats the current time for HxUtils.timeDifference. It is assigned before newData is
        // called, so that any response callback finds it ready.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSignListData = new ArrayList<>();
        mHistorySignListData = new ArrayList<>();
        todaySignAdapter = new ClassSignRcyAdapter(this);
        historySignAdapter = new TeacherHistorySignAdapter(this);
        LinearLayoutManager layoutY = new LinearLayoutManager(this);
        lv_sign.setLayoutManager(layoutY);
        lv_sign.addItemDecoration(new RecycleViewDivider(this, 0, 20, getResources().getColor(R.color.bg_grey)));
        mCourseList = new ArrayList<>();
        mKnowList = new ArrayList<>();
        // Starts today's fetch and the course fetch; both answers arrive later, in callbacks on
        // the main thread.
        newData();
        getCourse();
        // Message 1 is posted by MyThread once a second and hands the updated rows to the adapter,
        // since the worker thread cannot touch views itself.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        todaySignAdapter.notifyData(mSignListData);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // The handler must exist before the thread starts, because every tick posts to it. The
        // thread receives the same list that newData refills.
        timeThread = new MyThread(mSignListData);
        new Thread(timeThread).start();
        refresh();
        //swipeMenuView
        lv_sign.setSwipeMenuCreator(mSwipeMenuCreator);
        lv_sign.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    /**
     * @Description: 获取课程信息;
     */
    private void getCourse() {
        // Requests the course list for the current school and user, then registers both dropdown
        // listeners, which stay in place for the life of the screen.
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", DataProvider.getSchoolId());
        map.put("userId", DataProvider.getUser_Id());
        map.put("type", "false");
        Net.buildGet(new ConstantNetUtils().GET_COURSE, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                // An answer that comes after the screen was left has no views to fill.
                if (isDestroyed()) {
                    return;
                }
                // Code 316 sends the user to the login screen and clears the task, so this screen
                // is dropped; any code other than 200 only shows the server's message.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // Names go to the dropdown and beans to mCourseList in the same order, so the item
                // positions line up with the list.
                ArrayList<String> course = new ArrayList<>();
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    course.add(response.getData().getList().get(i).getName());
                }
                mCourseList.addAll(response.getData().getList());
                drop_down_list_view.setItemsData(course);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });

        drop_down_list_view.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a course clears the catalog choice and the second dropdown's text,
                // reloads the catalog for that course, and at once queries history with the course
                // id and an empty catalog id.
                mCourseId = mCourseList.get(position).getId() + "";
                mCataId = "";
                drop_down_list_view1.setEditText("");
                getCataData(mCourseList.get(position).getId() + "");
                historySign(mCourseId, mCataId);
            }
        });
        drop_down_list_view1.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Needs mKnowList to have been filled by getCataData for the current course; the
                // position indexes it directly.
                mCataId = mKnowList.get(position).getId() + "";
                historySign(mCourseId, mCataId);
            }
        });
    }

    /**
     * @Description: 获取目录
     */
    private void getCataData(String courseId) {
        // The list is cleared before the request is sent, so until the answer arrives the catalog
        // dropdown's positions have no beans behind them.
        mKnowList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("cbId", courseId);
        map.put("type", "0");
        //获取目录下拉
        Net.buildGet(new ConstantNetUtils().GET_CATA, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                ArrayList<String> catalog = new ArrayList<>();
                // Beans and names are added in the same order, which keeps positions in
                // drop_down_list_view1 aligned with mKnowList.
                mKnowList.addAll(response.getData().getList());
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    catalog.add(response.getData().getList().get(i).getName());
                }
                drop_down_list_view1.setItemsData(catalog);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * @Description: 获取数据逻辑;
     */
    private void newData() {
        // Sets the tab listener again on each call. Switching to today only redraws from the rows
        // already loaded; switching to history resets both dropdown texts and queries with -1 for
        // both ids.
        gr_signin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_today:
                        isToday = true;
                        tv_add_sign.setVisibility(View.VISIBLE);
                        lv_sign.setVisibility(View.VISIBLE);
                        rl_history_top.setVisibility(View.GONE);
                        lv_history.setVisibility(View.GONE);
                        // An empty today list shows the no-sign image and text in the empty view
                        // instead of the list.
                        if (mSignListData.size() <= 0) {
                            RequestOptions options = new RequestOptions();
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.nosigndata).apply(options).into(empty_iv_nodata);
                            empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                            empty_view.nodata();
                        } else {
                            empty_view.success();
                        }
                        break;
                    case R.id.rb_history:
                        isToday = false;
                        drop_down_list_view.setEditText("请选择课程");
                        drop_down_list_view1.setEditText("请选择知识点");
                        tv_add_sign.setVisibility(View.GONE);
                        lv_sign.setVisibility(View.GONE);
                        rl_history_top.setVisibility(View.VISIBLE);
                        lv_history.setVisibility(View.VISIBLE);
                        historySign("-1", "-1");
                        break;
                }
            }
        });
        // When today's tab is active, fetches one page of up to 30 rows; otherwise it repeats the
        // history tab's setup and unfiltered query.
        if (isToday) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", DataProvider.getUser_Id());
            map.put("currentPage", "1");
            map.put("pageSize", "30");
            //获取签到数据
            Net.buildGet(new ConstantNetUtils().COURSESIGN, map, new NetCallBack<Result<ManageSignBean>>() {
                @Override
                public void onResponse(Result<ManageSignBean> response, int id) {
                    if (isDestroyed()) {
                        return;
                    }
                    if ("316".equals(response.getCode())) {
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        return;
                    }
                    if (!"200".equals(response.getCode())) {
                        ToastUtil.showLongToastCenter(response.getMessage());
                        return;
                    }
                    // The list is cleared only after a code-200 answer, so a failed or rejected
                    // request leaves the rows already shown in place.
                    mSignListData.clear();
                    empty_view.success();
                    mSignListData.addAll(response.getData().getRows());
                    if (mSignListData.size() <= 0) {
                        RequestOptions options = new RequestOptions();
                        Glide.with(getApplicationContext())
                                .load(R.drawable.nosigndata).apply(options).into(empty_iv_nodata);
                        empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                        empty_view.nodata();
                    } else {
                        todaySignAdapter.setData(mSignListData);
                        // Seeds each row's countdown: status 1 counts down to signStartTime and
                        // status 2 to lateEndTime, both measured from the current time formatted
                        // by sdf.
                        for (int i = 0; i < mSignListData.size(); i++) {
                            if (mSignListData.get(i).getStatus() == 1) {
                                counttime = HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getSignStartTime());
                            } else if (mSignListData.get(i).getStatus() == 2) {
                                counttime = HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getLateEndTime());
                            }

                            // MyThread decrements this value by 1000 per tick, so every refetch
                            // restarts the countdowns from fresh server times.
                            mSignListData.get(i).setCountTime(counttime);
                        }

                        // The adapter is attached again on each load and then told the data
                        // changed.
                        lv_sign.setAdapter(todaySignAdapter);
                        todaySignAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                    empty_view.errorNet();
                }
            });
        } else {
            // Mirrors the history branch of the tab listener, for a reload that happens while the
            // history tab is selected.
            drop_down_list_view.setEditText("请选择课程");
            drop_down_list_view1.setEditText("请选择知识点");
            tv_add_sign.setVisibility(View.GONE);
            rl_history_top.setVisibility(View.VISIBLE);
            lv_sign.setVisibility(View.GONE);
            lv_history.setVisibility(View.VISIBLE);
            historySign("-1", "-1");
        }
    }

    /**
     * @Description: 历史签到
     */
    private void historySign(String mCourseId, String mCataId) {
        // Queries past sessions for the user, filtered by course id (cbId) and catalog id (ccId),
        // as one page of up to 100 rows.
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbId", mCourseId);
        map.put("ccId", mCataId);
        map.put("currentPage", "1");
        map.put("pageSize", "100");
        Net.buildGet(new ConstantNetUtils().TEACHERHISTORYSIGN, map, new NetCallBack<Result<ManageSignBean>>() {
            @Override
            public void onResponse(Result<ManageSignBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // On success the history list is replaced wholesale; an empty result shows the
                // same no-sign state as the today tab.
                empty_view.success();
                mHistorySignListData.clear();
                mHistorySignListData.addAll(response.getData().getRows());
                if (mHistorySignListData.size() <= 0) {
                    RequestOptions options = new RequestOptions();
                    Glide.with(getApplicationContext())
                            .load(R.drawable.nosigndata).apply(options).into(empty_iv_nodata);
                    empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                    empty_view.nodata();
                } else {
                    historySignAdapter.setData(mHistorySignListData);
                    lv_history.setAdapter(historySignAdapter);
                    historySignAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });


    }

    /**
     * @Description: 删除签到;
     */
    private void deleteSign(int sign_id, final int index) {
        // The sign id is sent under the key roomId, using Net.build rather than the Net.buildGet
        // the fetches use.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", sign_id + "");
        Net.build(new ConstantNetUtils().DELETESIGN, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // Removes the row by the adapter position captured when the swipe item was tapped,
                // then attaches the adapter again so the list redraws without a refetch.
                mSignListData.remove(index);
                todaySignAdapter.setData(mSignListData);
                lv_sign.setAdapter(todaySignAdapter);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Back closes the screen; the add button opens AddSignActivity with request code 1, which
        // reloads the list on return.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_sign:
                intent = new Intent(ManageSignActivity.this, AddSignActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Once a second, formats each row's remaining count into its display text and lowers it by
     * 1000. mSignList and mSignListData are the same list object, so reads through one and writes
     * through the other hit the same rows.
     */
    class MyThread implements Runnable {
        List<ManageSignBean.RowsBean> mSignList;

        public MyThread(List<ManageSignBean.RowsBean> mSignList) {
            this.mSignList = mSignList;
        }

        /**
         * volatile so that onDestroy's write on the main thread is seen by the loop on this
         * thread.
         */
        volatile boolean endThread;

        @Override
        public void run() {
            while (!endThread)
                try {
                    Thread.sleep(1000);
                    // Example: a row holding 5000 shows HxUtils.formatTime(5000) on this tick and
                    // holds 4000 for the next one.
                    for (int i = 0; i < mSignList.size(); i++) {
                        long countdown = mSignListData.get(i).getCountTime();  // 倒计时
                        String cutdown = HxUtils.formatTime(countdown);  // 转换格式
                        mSignList.get(i).setTime(cutdown);
                        mSignList.get(i).setCountTime(countdown - 1000);
                        // When a count reaches exactly 0, the row is re-seeded with the time left
                        // until its lateEndTime, so the countdown goes on into the late window.
                        if (countdown == 0) {
                            mSignListData.get(i).setCountTime(HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getLateEndTime()));
                        }
                    }

                    // A fresh message with what = 1 is posted after each full pass over the rows.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown thread, which would otherwise run on and keep posting to handler.
        timeThread.endThread = true;
    }

    /**
     * @Description: 刷新;
     */
    private void refresh() {
        // A pull closes the refresh header after 2000 ms and reloads through newData, which
        // fetches today's or history rows depending on isToday.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                refresh.finishRefresh(2000);
                newData();
            }
        });
    }
}
