/*
 * Shows the course description and the teacher's name, school, job title, details and head image.
 * All values are read in setup() from the course detail bean that the host TeacherCourseActivity
 * holds when the fragment attaches. The image address is a base string stored in preferences with
 * the teacher's image path appended to it.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.domain.TeacherClassDetailBean;
import com.calsafen.common.utils.SpUtils;

public class TeacherBasicInformationFragment extends BaseFragment {


    @BindView(R.id.iv_headimg)
    ImageView iv_headimg;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacherPosition)
    TextView tv_teacherPosition;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_class_info)
    TextView tv_class_info;
    private TeacherClassDetailBean mCourseDetailBean;

    public TeacherBasicInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The bean must be non-null by the time setup() runs, because every text line below
        // dereferences it.
        mCourseDetailBean=((TeacherCourseActivity)activity).getmCourseDetailBean();
    }

    @Override
    protected void setup(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // Two full-width spaces are placed in front of the description to indent its first line.
        tv_content.setText("　　"+mCourseDetailBean.getDescription());
        tv_class_info.setText(mCourseDetailBean.getTeacherDec());
        tv_teacher_name.setText(mCourseDetailBean.getTeacherName());
        tv_school_name.setText(mCourseDetailBean.getTeacherSchoolName());
        tv_teacherPosition.setText(mCourseDetailBean.getJobTitleName());
        RequestOptions options = new RequestOptions();
        // The default head image is shown while the teacher's picture is loading.
        options.placeholder(getResources().getDrawable(R.drawable.headimage));
        Glide.with(this)
                .load(SpUtils.getString(LeXunApplication.get(), "serviceIot")+mCourseDetailBean.getTeacherImg())
                .apply(options)
                .into(iv_headimg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basicinfo;
    }
}
