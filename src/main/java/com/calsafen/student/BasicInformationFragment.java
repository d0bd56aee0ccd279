/*
 * Shows the course description, the teacher's details and the teacher's photo from the
 * CourseDetailBean held by the hosting ClassDetailActivity. onAttach stores the bean and setup
 * copies its fields into the bound views, so the bean must be set before setup runs. The photo is
 * loaded with Glide.
 */
package com.calsafen.student;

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
import com.calsafen.common.domain.CourseDetailBean;
import com.calsafen.common.utils.SpUtils;

public class BasicInformationFragment extends BaseFragment {

    private CourseDetailBean mCourseDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basicinfo;
    }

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

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        tv_content.setText(mCourseDetailBean.getDescription());
        tv_class_info.setText(mCourseDetailBean.getTeacherDec());
        tv_teacher_name.setText(mCourseDetailBean.getTeacherName());
        tv_school_name.setText(mCourseDetailBean.getTeacherSchoolName());
        tv_teacherPosition.setText(mCourseDetailBean.getJobTitleName());
        RequestOptions requestOptions = new RequestOptions();
        // The headimage drawable is shown in the image view while the photo loads.
        requestOptions.placeholder(getResources().getDrawable(R.drawable.headimage));
        // The image URL is the stored "serviceIot" string from SpUtils followed by the teacher's
        // image path.
        Glide.with(this).load(SpUtils.getString(LeXunApplication.get(), "serviceIot")+ mCourseDetailBean.getTeacherImg()).apply(requestOptions).into(iv_headimg);
    }

    /**
     * Casts the host to ClassDetailActivity, so any other host activity throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseDetailBean = ((ClassDetailActivity) activity).getCourseDetailData();
    }


}
