/*
 * Shows one course's details from a list of strings passed in the launching intent under
 * "courseId". setup wires the back button, reads that list and hands it to newData, which writes
 * fixed positions of the list into the bound text views.
 */
package com.calsafen.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class TeacherMineCourseActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_discuss)
    TextView tv_discuss;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.shiyan)
    TextView shiyan;
    @BindView(R.id.tv_all_grade)
    TextView tv_all_grade;
    @BindView(R.id.tv_ce_level)
    TextView tv_ce_level;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Positional data: index 0 goes to tv_course, index 1 to tv_start_time, and indices 2 to 9
     * fill the study, offline, finish, work, note, discuss, pro and score views in that order.
     */
    private List<String> mData;


    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this,iv_back);

        mData = new ArrayList<>();

        // getStringArrayListExtra returns null when the extra is absent, which replaces the empty
        // list; the null check in newData covers that case.
        if (getIntent() != null){
            mData = getIntent().getStringArrayListExtra("courseId");
        }
        newData();
    }

    private void newData() {
        // A missing or empty list leaves every view with its layout text. Otherwise indices 0 to 9
        // are read, so a non-empty list must hold at least ten strings.
        if (mData == null || mData.size()<=0){
            return;
        }
        tv_course.setText(mData.get(0));
        // Only the start time is guarded: a null or empty entry at index 1 keeps the layout's
        // default text instead of blanking it.
        if (!TextUtils.isEmpty(mData.get(1))){
            tv_start_time.setText(mData.get(1));
        }
        tv_study_time.setText(mData.get(2));
        tv_offline_time.setText(mData.get(3));
        tv_finish.setText(mData.get(4));
        tv_work.setText(mData.get(5));
        tv_note.setText(mData.get(6));
        tv_discuss.setText(mData.get(7));
        tv_pro.setText(mData.get(8));
        tv_score.setText(mData.get(9));
    }


    @Override
    public void onClick(View view) {
        // iv_back is the only view registered with this listener in setup; tapping it acts like
        // the system back key.
        if (view.getId() == R.id.iv_back){
            this.onBackPressed();
        }
    }

}
