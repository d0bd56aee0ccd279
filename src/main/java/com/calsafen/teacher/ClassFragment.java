/*
 * Shows a teacher's courses in three tabs by status code, plus a weekly timetable grid, and loads
 * both from the network when the view is set up and again on pull-to-refresh. setup configures the
 * views and hides the student-only controls for other user types. initData then clears the shared
 * lists, and newData starts one course-list request for the tab named in checkedTab and one
 * weekly-schedule request. Each course-list response refills courseList, which backs both the list
 * adapter and the row click handler. Each schedule response appends to mNextWeekData, which backs
 * the grid and the popup opened by tapping a day. Switching tabs updates checkedTab and the
 * underline, then starts a new request for that status.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.CourseStartTimeAdapter;
import com.calsafen.common.adapter.CurrentCorseHorizontalAdapter;
import com.calsafen.common.adapter.TeacherCourseAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.DataListBean;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.domain.TeacherCourseBean;
import com.calsafen.common.domain.TeacherWeekCourseBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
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
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 课堂页面
 */

public class ClassFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.lv_class)
    MyListView lv_class;    //课堂列表
    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.rb_collect)
    RadioButton rb_collect;
    @BindView(R.id.tv_signin)
    TextView tv_signin;     //签到列表
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.rcy_curr_week)
    RecyclerView rcy_curr_week;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.v_line4)
    View v_line4;
    @BindView(R.id.rl_lin4)
    RelativeLayout rl_lin4;


    /**
     * Chooses the status code that newData requests: "nowclass" maps to 3, "startclass" to 2, and
     * any other value to 4. The tab listener keeps it in step with the selected tab, so a
     * pull-to-refresh reloads the tab the user is on.
     */
    private String checkedTab = "nowclass";
   //   1：未开课 2：已开课 3：上课中 4：已结课
    private TeacherCourseAdapter teacherCourseAdapter;
    /**
     * Adapter for the weekly grid. Its data is mNextWeekData, and tapped positions index into that
     * same list.
     */
    private CurrentCorseHorizontalAdapter currentCorseHorizontalAdapter;
    /**
     * One adapter is shared by every schedule popup, and each showCourse call gives it that day's
     * list before attaching it.
     */
    private CourseStartTimeAdapter courseStartTimeAdapter;
    /**
     * Days of the weekly schedule. Only the schedule response fills it, with addAll, so it relies
     * on initData clearing it before each reload.
     */
    private List<DataListBean> mNextWeekData;

    /**
     * Holds the list for whichever tab loaded last. Row clicks index into it by position, so it
     * must stay the same list the adapter shows.
     */
    private List<TeacherCourseBean.CourseListBean> courseList;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The adapters and both lists are created before initData, because initData notifies the
     * adapters and the request callbacks write into the lists. The first load therefore comes from
     * initData and not from a tab change.
     */
    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        // Sends taps on tv_signin to this fragment's onClick, which opens ManageSignActivity.
        ViewHelper.click(this,tv_signin);

        // Header shown while the user pulls the list down to refresh.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        //点击某个控件，显示课程表弹出
        GridLayoutManager manager = new GridLayoutManager(getActivity(),4);
        rcy_curr_week.setLayoutManager(manager);
        rcy_curr_week.addItemDecoration(new RecycleViewDivider(getActivity(), GridLayoutManager.VERTICAL, 1, getResources().getColor(R.color.bg_grey)));
        mNextWeekData = new ArrayList<DataListBean>();

        courseList = new ArrayList<>();

        teacherCourseAdapter = new TeacherCourseAdapter(getActivity());
        currentCorseHorizontalAdapter = new CurrentCorseHorizontalAdapter(getActivity());
        courseStartTimeAdapter=new CourseStartTimeAdapter(getActivity());
        empty_view.bind(lv_class);
        // The loading state is shown only when a network is present. Otherwise the empty view
        // stays as it is until a response or an error changes it.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())){
            empty_view.loading();
            // Five ARGB colours for the loading indicator's animation.
            iv_loding.setColors(new int[]{0xFF0FBEF1, 0xFF41D341,0xFFF7BD20,0xFFF1655F,0xFF30E6C2});
        }
        //若是普通老师隐藏,进行的操作
        if (SpUtils.getInt(getContext(), "usertype")!=ConstantUtil.STUDENT){
            // Any stored usertype other than ConstantUtil.STUDENT takes this branch: rb_collect
            // and rl_lin4 are hidden, and tv_signin becomes a plain 44dp text button.
            rb_collect.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_signin.getLayoutParams();
            // dp2px converts density-independent pixels to screen pixels, so the button is 44dp on
            // any screen density.
            layoutParams.width = DensityUtil.dp2px(44f);
            layoutParams.height = DensityUtil.dp2px(44f);
            tv_signin.setLayoutParams(layoutParams);
            tv_signin.setText("点名");
            // Removes the background so only the text label shows.
            tv_signin.setBackground(null);
            rl_lin4.setVisibility(View.GONE);
        }
        // Listeners are attached after the first requests start, and the responses arrive
        // asynchronously through the callbacks.
        initData();
        setOnChangeListener();
        refresh();
        itemOnclicker();
    }

    /**
     * Clears both lists before reloading. The weekly response uses addAll, so without the clear a
     * pull-to-refresh would repeat every day. The adapters show these same lists, so they are told
     * at once.
     */
    private void initData() {

        courseList.clear();
        mNextWeekData.clear();
        teacherCourseAdapter.notifyDataSetChanged();
        currentCorseHorizontalAdapter.notifyDataSetChanged();

        newData();
    }


    //添加按钮单击事件监听器
    private void setOnChangeListener() {
        // Each case sets checkedTab, moves the underline with hideLine, and requests that tab's
        // status code: 3, 2 or 4.
        gr_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // getCourseList only starts a request. The size check below sees whatever
                // courseList holds at this moment, and the request's callback replaces the list
                // and the adapter data when the response arrives.
                switch (checkedId){
                    case R.id.rb_nowclass://3:上课中
                        checkedTab = "nowclass";
                        hideLine(1);
                        getCourseList("3");
                        if(courseList.size()<=0) {
                            noData();
                            return;
                        }
                        empty_view.success();
                        teacherCourseAdapter.setData(courseList);
                        break;

                    case R.id.rb_startclass://2:已开课
                        hideLine(2);
                        checkedTab = "startclass";
                        getCourseList("2");
                        if(courseList.size()<=0) {
                            noData();
                            return;
                        }
                        empty_view.success();
                        teacherCourseAdapter.setData(courseList);
                        break;

                    case R.id.rb_endclass://4:已结课
                        checkedTab = "endclass";
                        hideLine(3);
                        getCourseList("4");
                        if(courseList.size()<=0) {
                            noData();
                            return;
                        }
                        empty_view.success();
                        teacherCourseAdapter.setData(courseList);
                        break;

                }
                // Reached only when the list is non-empty or when the id matches no case, because
                // empty lists return earlier.
                teacherCourseAdapter.notifyDataSetChanged();

            }
        });

    }

    //如果没有课程时设置空布局图片和空布局显示文字
    private void noData(){
        // Empty options, so Glide loads with its default settings.
        RequestOptions options = new RequestOptions();
        // Glide loads the drawable asynchronously into the no-data image, using the fragment's
        // context field.
        Glide.with(context).load(R.drawable.noclass).apply(options).into(empty_iv_nodata);
        empty_nodata_notice.setText("您还没有开设任何课程");
        // Switches the empty view to its no-data state after its image and text are set.
        empty_view.nodata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Starts two independent requests, and neither waits for the other, so the course list and the
     * schedule can fill in either order. A failing schedule request puts the empty view into its
     * network-error state even if the course list loaded.
     */
    private void newData() {
        if (checkedTab.equals("nowclass")){
            getCourseList("3");//3:上课中
        }else if (checkedTab.equals("startclass")){
            getCourseList("2");//2:已开课
        }else {
            getCourseList("4");//4:已结课
        }
        Net.buildGetNoMap(new ConstantNetUtils().TEACHER_COURSE_WEEK, new NetCallBack<Result<TeacherWeekCourseBean>>() {
            @Override
            public void onResponse(Result<TeacherWeekCourseBean> response, int id) {
                // Code 316 opens the login screen, finishes the host activity and skips the
                // schedule update, while the fragment is still attached.
                if ("316".equals(response.getCode()) && isAdded()){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // CLEAR_TOP removes any activities above an existing LoginActivity in the
                    // task. The host activity is then finished explicitly on the next line.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                    return;}
                // Any code other than 200, including 316 once the fragment is detached, shows the
                // server message and leaves mNextWeekData unchanged.
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
            mNextWeekData.addAll(response.getData().getDataList());
            currentCorseHorizontalAdapter.setData(mNextWeekData);
            // The adapter is attached to the grid on each successful response, not in setup.
            rcy_curr_week.setAdapter(currentCorseHorizontalAdapter);
            currentCorseHorizontalAdapter.notifyDataSetChanged();
            }
            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
    }

    /**
     * Sends the status code string ("2", "3" or "4") as the "type" query parameter and replaces
     * courseList with the result. When requests overlap, responses are applied in the order they
     * arrive, so the last one to arrive decides what the list shows.
     */
    private void  getCourseList(String s){
        Map<String,String> params=new HashMap<>();
        params.put("type",s);
        Net.buildGet(new ConstantNetUtils().TEACHERCOURSELIST, params, new NetCallBack<Result<TeacherCourseBean>>() {
            @Override
            public void onResponse(Result<TeacherCourseBean> response, int id) {
            // 用户token过期
                if ("316".equals(response.getCode()) && isAdded()) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes
                    // the existing one. Unlike the schedule callback, this one does not call
                    // finish on the host activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ClassFragment.this.startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // Success is set before the list is known to be non-empty, and noData below
                // replaces it for empty results.
                empty_view.success();
                // Cleared before the null check, so a 200 response with no data leaves courseList
                // empty and ends in noData.
                courseList.clear();
                teacherCourseAdapter.notifyDataSetChanged();
                if (response.getData()!=null){
                    courseList.addAll(response.getData().getCourseList());
                }
                if(courseList.size()<=0){
                    noData();
                    return;}
                teacherCourseAdapter.setData(courseList);
                // The adapter is set on the list on each response. The row click listener relies
                // on courseList matching the adapter's data.
                lv_class.setAdapter(teacherCourseAdapter);
                teacherCourseAdapter.notifyDataSetChanged();
            }
            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
    }

    /**
     * Attaches both click handlers once. Each handler reads the current contents of its list at
     * tap time, so it follows later reloads.
     */
    private void itemOnclicker() {
        currentCorseHorizontalAdapter.setOnItemClickLitener(new CurrentCorseHorizontalAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击某天，显示课程表弹出
                if (mNextWeekData.get(position).getList().size() > 0){
                    showCourse(mNextWeekData.get(position).getList(), mNextWeekData.get(position).getWeekString());
                }
            }
        });
        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //课程界面
                Intent intent = new Intent(getActivity(), TeacherCourseActivity.class);
                // position is used directly as an index into courseList.
                intent.putExtra("courseId",courseList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void refresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The argument is a delay in milliseconds, so the header's refresh animation stops
                // two seconds later whether or not the requests started by initData have finished.
                refreshLayout.finishRefresh(2000);
                initData();
            }
        });
    }

    //显示课程表PopWindow
    private void showCourse(List<ListBean> beanList, String title) {
        // Builds a new popup on each call: full width, sized to its content, and centred on the
        // activity's decor view. A tap outside it or on tv_know dismisses it.
        View viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_course, null);
        //课程表列表
        MyListView myListView = (MyListView) viewHead.findViewById(R.id.lv_course);
        //课程表列表标题
        TextView tv_title = (TextView) viewHead.findViewById(R.id.tv_title);
        //我已知道
        TextView tv_know = (TextView) viewHead.findViewById(R.id.tv_know);

        final PopupWindow popupWindow = new PopupWindow(viewHead, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        View v = getActivity().getWindow().getDecorView();
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        // The same attributes object is kept for the dismiss listener, which sets alpha to 1.0 and
        // applies it once the popup closes.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //popwindow窗口消失 屏幕变亮
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //设置课程表标题
        tv_title.setText(title);
        //课程表列表适配器
        courseStartTimeAdapter.setData(beanList);
        // The shared adapter now holds the tapped day's list, and the popup's list view shows it.
        myListView.setAdapter(courseStartTimeAdapter);
        courseStartTimeAdapter.notifyDataSetChanged();

        //PopWindow单击消失
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_signin:
                // tv_signin is the only view registered to this listener, so this is the only
                // case.
                getActivity().startActivity(new Intent(getActivity(),ManageSignActivity.class));
                break;
        }
    }

    /**
     * Makes the underline view for tab 1 to 4 visible and hides the other three; any other value
     * changes nothing.
     */
    private void hideLine(int tab){
        if (tab==1){
            v_line1.setVisibility(View.VISIBLE);
            v_line2.setVisibility(View.GONE);
            v_line3.setVisibility(View.GONE);
            v_line4.setVisibility(View.GONE);
        }else if(tab==2){
            v_line1.setVisibility(View.GONE);
            v_line2.setVisibility(View.VISIBLE);
            v_line3.setVisibility(View.GONE);
            v_line4.setVisibility(View.GONE);
        }
        else if(tab==3){
            v_line1.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
            v_line3.setVisibility(View.VISIBLE);
            v_line4.setVisibility(View.GONE);
        }

        else if(tab==4){
            v_line1.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
            v_line3.setVisibility(View.GONE);
            v_line4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each bound field above is a required binding, so every one of those ids must exist in this
     * layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

}
