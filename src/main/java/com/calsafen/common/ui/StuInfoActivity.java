/*
 * Shows the signed-in student's profile, study statistics and course list, all fetched in one
 * request keyed by the stored user id. setup wires the back button, creates the course adapter and
 * its backing list, then starts the request and installs the list's item listener. When the reply
 * arrives, onResponse fills the text views, copies the courses into mData and attaches the
 * adapter. A tapped row is looked up in mData by position and opens CourseActivity for that
 * course. A reply whose code is not "200" sends the app to LoginActivity on a fresh task instead.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.StuInfoBottomListAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CoursesInfoBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.StuInfoBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.student.CourseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人信息
 */
public class StuInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_study_course)
    TextView tv_study_course;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.lv_crouse)
    ListView lv_crouse;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_school_level)
    TextView tv_school_level;
    /**
     * Adapter for the course list; it is attached to lv_crouse only after course data has arrived.
     */
    private StuInfoBottomListAdapter mAdapter;
    /**
     * Courses from the last reply, in the order the adapter shows them, so a clicked row position
     * indexes straight into this list.
     */
    private List<CoursesInfoBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_info;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        mAdapter = new StuInfoBottomListAdapter(this);
        mData = new ArrayList<>();
        newData();
        initListener();
    }

    private void newData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", DataProvider.getUser_Id());
        // The reply reaches onResponse or myError; views are filled only on a "200" code with a
        // non-null base info block.
        Net.build(new ConstantNetUtils().STUINFO, params, new NetCallBack<Result<StuInfoBean>>() {
            @Override
            public void onResponse(Result<StuInfoBean> response, int id) {
                // Any code other than "200", including a missing one, opens LoginActivity; the two
                // flags clear the current task, so back does not return to this screen.
                if (!"200".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Without base info nothing is shown, statistics and courses included, even if the
                // reply carries them.
                if (response.getData().getBaseInfo() == null) {
                    return;
                }
                tv_name.setText(response.getData().getBaseInfo().getStudentName());
                tv_education.setText(response.getData().getBaseInfo().getEducationName());
                tv_sex.setText(response.getData().getBaseInfo().getSex());
                tv_phone.setText(response.getData().getBaseInfo().getTelephone());
                tv_number.setText("学号:" + response.getData().getBaseInfo().getStudentNumber());
                // Joins five school fields with "|", so school A, college B, department C, major D
                // and class E give "A|B|C|D|E"; a null field appears as the text "null".
                tv_school.setText(response.getData().getBaseInfo().getSchoolName() + "|" +
                        response.getData().getBaseInfo().getCollegeName() + "|" +
                        response.getData().getBaseInfo().getDepartmentName() + "|" +
                        response.getData().getBaseInfo().getProfessionalName() + "|" +
                        response.getData().getBaseInfo().getClassName());
                tv_mail.setText(response.getData().getBaseInfo().getEmail());
                tv_online_time.setText("在线学习时长:" + response.getData().getStatistics().getOnlineTime() + "分钟");
                // "%.1f" keeps one decimal digit, so 12.34 minutes shows as 12.3; the decimal
                // separator follows the default locale.
                tv_study_time.setText("视频学习时长:" + String.format("%.1f", response.getData().getStatistics().getVideoTime()) + "分钟");
                tv_offline_time.setText("线下学习时长:" + String.format("%.1f", response.getData().getStatistics().getOfflineTime()) + "分钟");
                tv_study_course.setText("学习课程数:" + response.getData().getStatistics().getCourseTotal());
                tv_note.setText("笔记总数:" + response.getData().getStatistics().getNotesTotal() + "次");
                tv_pro.setText("提问总数:" + response.getData().getStatistics().getQuestionTotal() + "次");
                tv_dis.setText("讨论:" + response.getData().getStatistics().getDiscussTotal() + "次");
                tv_score.setText("学习积分:" + response.getData().getStatistics().getTotalPoint());
                tv_school_level.setText("活跃度排名:" + response.getData().getStatistics().getActiveSort());
                // mData must hold the same courses the adapter shows, or click positions would
                // pick the wrong course.
                mData.addAll(response.getData().getCoursesInfo());
                mAdapter.setData(response.getData().getCoursesInfo());

                // The adapter is attached here rather than in setup, so the list has no adapter
                // until the first successful reply.
                lv_crouse.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    //Item点击监听事件
    private void initListener() {
        // Rows are read from mData at tap time; rows exist only once the adapter is set, and by
        // then mData is filled.
        lv_crouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), CourseActivity.class);
                // Concatenating with "" turns the id into a String, and a null id into "null".
                intent.putExtra("courseId", "" + mData.get(position).getCourseId());
                intent.putExtra("coursename", "" + mData.get(position).getCourseName());
                // The course screen also gets the current user's id under "stuId".
                intent.putExtra("stuId", DataProvider.getUser_Id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered through ViewHelper.click, so any other id falls
        // through to default.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
