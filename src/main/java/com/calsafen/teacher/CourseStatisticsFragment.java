/*
 * Shows the statistics for one course, fetched once when the view is set up. newData takes the
 * course id from the host when it is a TeacherCourseActivity, requests the statistics, and writes
 * each figure into its labelled TextView. A failed request leaves every label as the layout
 * defined it.
 */
package com.calsafen.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CourseBaseInfoBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//课程统计
public class CourseStatisticsFragment extends BaseFragment {
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_spoc)
    TextView tv_spoc;
    @BindView(R.id.tv_study_hour)
    TextView tv_study_hour;
    @BindView(R.id.tv_stu_total)
    TextView tv_stu_total;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.tv_dis_people)
    TextView tv_dis_people;
    @BindView(R.id.tv_video_total)
    TextView tv_video_total;
    @BindView(R.id.tv_video_study)
    TextView tv_video_study;
    @BindView(R.id.tv_test_commit)
    TextView tv_test_commit;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_test_pass)
    TextView tv_test_pass;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_statist;
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        newData();

    }

    private void newData() {
        Map<String,String> params=new HashMap<>();

        // With any other host, the request is sent with no courseId parameter at all.
        if(context instanceof TeacherCourseActivity){
            params.put("courseId",String.valueOf(((TeacherCourseActivity) context).getCourseId()));
        }
        Net.buildGet(new ConstantNetUtils().COURSE_STATICS, params, new NetCallBack<Result<CourseBaseInfoBean>>() {
            @Override
            public void onResponse(Result<CourseBaseInfoBean> response, int id) {
                // Every line reads response.getData() directly, with no check of the response
                // code.
                tv_course_name.setText(response.getData().getName());
                tv_spoc.setText("课程类型:"+response.getData().getModelType());
                tv_study_hour.setText("学时:"+response.getData().getLearnHour());
                tv_stu_total.setText("报名人数:"+response.getData().getStudentTotal());
                tv_note.setText("总笔记数:"+response.getData().getClassNoteTotal());
                tv_pro.setText("总提问数:"+response.getData().getStuQuesTotal());
                tv_dis.setText("发起讨论数:"+response.getData().getTeaDiscTotal());
                tv_dis_people.setText("总讨论参与数:"+response.getData().getDiscussTotal());
                // Both video totals are shown with a minutes suffix after the raw number.
                tv_video_total.setText("视频总时长:"+response.getData().getVideoTotal()+"分钟");
                tv_video_study.setText("视频学习总时长:"+response.getData().getVideoLearnTotal()+"分钟");
                tv_test_commit.setText("结课考试提交数:"+response.getData().getExamTotal());
                tv_score.setText("结课考试平均分:"+response.getData().getAvgScore()+"分");
                // Multiplication binds before string concatenation, so a passingRate of 0.5 is
                // shown as 50.0%, not as the two numbers joined together.
                tv_test_pass.setText("结课考试通过率:"+response.getData().getPassingRate()*100.0+"%");

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }
}
