/*
 * Shows the signed-in teacher's profile. newData() requests TEACHERINFO once from setup(). The
 * response fills the base fields and statistics texts and hands the course list to
 * StuInfoBottomListAdapter for lv_crouse. Apart from the back button, the screen does nothing
 * after that load.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.TeacherInfoBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 教师档案: the teacher's base information, teaching statistics and courses.
 */
public class TeacherInfoActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.lv_crouse)
    ListView lv_crouse;
    /**
     * Created in setup() before the request, so the response can hand it the course list.
     */
    private StuInfoBottomListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        mAdapter = new StuInfoBottomListAdapter(this);
        newData();
    }

    private void newData() {
        Map<String, String> params = new HashMap<>();
        // The only parameter is the stored user id of the signed-in teacher.
        params.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().TEACHERINFO, params, new NetCallBack<Result<TeacherInfoBean>>() {
            @Override
            public void onResponse(Result<TeacherInfoBean> response, int id) {
                // Any code other than 200, not only 316, opens login in a cleared new task.
                if (!"200".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                TeacherInfoBean data = response.getData();
                // With no data or no base info, the method stops and the views keep their layout
                // text.
                if (data == null || data.getBaseInfo() == null) {
                    return;
                }
                tv_name.setText(data.getBaseInfo().getTeacherName());
                tv_education.setText(data.getBaseInfo().getEducationName());
                tv_sex.setText(data.getBaseInfo().getSex());
                // Each label is prefixed text plus the value; a job number of 1024 shows as
                // "工号:1024".
                tv_number.setText("工号:" + data.getBaseInfo().getJobNumber());
                // School and college are joined by "|", for example "A大学|计算机学院".
                tv_school.setText(data.getBaseInfo().getSchoolName() + "|" + data.getBaseInfo().getCollegeName());
                tv_mail.setText(data.getBaseInfo().getEmail());
                tv_phone.setText(data.getBaseInfo().getTelephone());
                tv_description.setText(data.getBaseInfo().getDescription());
                tv_online_time.setText("在线时长:" + data.getStatistics().getOnlineTime() + "分钟");
                // Formatted to one decimal place, so 12.345 shows as "12.3" followed by "分钟". The
                // format uses the device's default locale.
                tv_study_time.setText("视频时长:" + String.format("%.1f", data.getStatistics().getVideoTime()) + "分钟");
                tv_offline_time.setText("线下授课时长:" + String.format("%.1f", data.getStatistics().getOfflineTime()) + "分钟");
                // Counts are shown as they come, with "次" added after the note, question and
                // discussion totals.
                tv_study_course.setText("授课课程数:" + data.getStatistics().getCourseTotal());
                tv_note.setText("笔记总数:" + data.getStatistics().getNotesTotal() + "次");
                tv_pro.setText("提问总数:" + data.getStatistics().getQuestionTotal() + "次");
                tv_dis.setText("讨论:" + data.getStatistics().getDiscussTotal() + "次");
                mAdapter.setData(data.getCoursesInfo());
                // The adapter is attached only after its data is set, so the list draws the
                // courses at once.
                lv_crouse.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener; other ids fall through to default.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
