/*
 * Shows one student's progress and scores within a course. setup reads the student id, student
 * name, course id and course name from the launching intent, then newData posts userId and
 * courseId to the student-info endpoint and fills the text views from the sts record of the
 * returned bean. That bean is kept in mStuInfoBaseBean so the score button can pass its name,
 * scores, bounds and weight on to TeacherScoreActivity. When that screen comes back under request
 * code 1, newData runs again to refresh the figures. The other buttons open SendMessageActivity
 * for this one student, or CourseActivity for the course.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.StuInfoBaseBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.student.CourseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 学生详情
 */
public class StuDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView       iv_back;
    @BindView(R.id.tv_send_message)
    TextView        tv_send_message;
    @BindView(R.id.tv_score)
    TextView        tv_score;
    @BindView(R.id.tv_stu_info)
    TextView        tv_stu_info;
    @BindView(R.id.tv_name)
    TextView        tv_name;
    @BindView(R.id.tv_num)
    TextView        tv_num;
    @BindView(R.id.tv_homework)
    TextView        tv_homework;
    @BindView(R.id.tv_cata_over)
    TextView        tv_cata_over;
    @BindView(R.id.tv_avg_score)
    TextView        tv_avg_score;
    @BindView(R.id.tv_grade_score)
    TextView        tv_grade_score;
    @BindView(R.id.tv_all_score)
    TextView        tv_all_score;
    /**
     * Intent extras copied in setup; newData and every button read them, so they must be set
     * before the first request.
     */
    private String  mStuId;
    private String  mCourseName;
    private String  mStuName;
    private String  mCourseId;
    /**
     * Starts as an empty bean and is replaced by the server's data after each successful load. The
     * score button reads it.
     */
    private StuInfoBaseBean mStuInfoBaseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening TeacherScoreActivity. The data is reloaded
        // whatever resultCode is, so a changed teacher score is shown on return.
        if(requestCode==1){
            newData();
        }

    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes clicks on the back, message, score and course-info views to onClick below.
        ViewHelper.click(StuDetailActivity.this,iv_back,tv_send_message,tv_score,tv_stu_info);

        if(getIntent()!=null){
            mStuId = getIntent().getStringExtra("stuId");
            mCourseName = getIntent().getStringExtra("courseName");
            mStuName = getIntent().getStringExtra("stuName");
            mCourseId = getIntent().getStringExtra("courseId");
        }
        // Gives mStuInfoBaseBean a value before the first response arrives.
        mStuInfoBaseBean = new StuInfoBaseBean();
        newData();

    }

    /**
     * Sends a request with userId set to the student id and courseId set to the course id. The
     * answer is handled in the callback, and errors are ignored.
     */
    private void newData() {
        Map<String,String> params = new HashMap<>();
        params.put("userId",mStuId);
        params.put("courseId",mCourseId);
        Net.build(new ConstantNetUtils().STU_INFO, params, new NetCallBack<Result<StuInfoBaseBean>>() {
            @Override
            public void onResponse(Result<StuInfoBaseBean> result, int id) {
                // Result code "316" sends the user to LoginActivity. NEW_TASK together with
                // CLEAR_TASK clears the existing back stack, so this screen is not kept.
                if("316".equals(result.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }

                // Every field comes from result.getData().getSts(). Percentages get a "%" suffix,
                // and numeric scores are turned into text by concatenating with "".
                tv_name.setText(result.getData().getSts().getUserName());
                tv_num.setText(result.getData().getSts().getStuNum());
                tv_homework.setText(result.getData().getSts().getHomeworkPercent()+"%");
                tv_cata_over.setText(result.getData().getSts().getChapterPercent()+"%");
                tv_avg_score.setText(result.getData().getSts().getTestScoreAVG()+"");
                tv_grade_score.setText(result.getData().getSts().getFinishClassScore()+"");
                tv_homework.setText(result.getData().getSts().getHomeworkPercent()+"%");
                tv_all_score.setText(result.getData().getSts().getTotalScore()+"");
                // Kept so that a later tap on the score button forwards this data.
                mStuInfoBaseBean = result.getData();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send_message:
                Intent sendIntent = new Intent(StuDetailActivity.this,SendMessageActivity.class);
                // The send screen takes its recipients under the keys "deleteIds" and
                // "deleteNames". Here they hold just this student, with no trailing comma.
                sendIntent.putExtra("deleteIds",mStuId);
                sendIntent.putExtra("deleteNames",mStuName);
                startActivity(sendIntent);
                break;
            case R.id.tv_score:
                Intent intent = new Intent(StuDetailActivity.this,TeacherScoreActivity.class);
                // Every value is converted to a string with ""+. The teacher score is sent
                // alongside the total so the next screen can show both.
                intent.putExtra("userName",mStuInfoBaseBean.getSts().getUserName());
                intent.putExtra("totalScore",""+mStuInfoBaseBean.getSts().getTotalScore());
                intent.putExtra("teachScore",""+mStuInfoBaseBean.getSts().getTeachScore());
                intent.putExtra("min",""+mStuInfoBaseBean.getMix());
                intent.putExtra("max",""+mStuInfoBaseBean.getMax());
                intent.putExtra("weight",""+mStuInfoBaseBean.getWeight());
                intent.putExtra("courseId",mCourseId);
                intent.putExtra("stuId",mStuId);
                // Request code 1 matches the check in onActivityResult, which reloads this screen
                // when TeacherScoreActivity finishes.
                startActivityForResult(intent,1);
                break;
            case R.id.tv_stu_info:
                Intent intent1 = new Intent(StuDetailActivity.this,CourseActivity.class);
                intent1.putExtra("courseId",mCourseId);
                // The course name goes under the lowercase key "coursename", unlike the
                // "courseName" key this activity reads.
                intent1.putExtra("coursename",mCourseName);
                intent1.putExtra("stuId",mStuId);
                startActivity(intent1);
                break;

        }
    }

}
