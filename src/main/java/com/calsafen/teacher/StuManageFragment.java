/*
 * Shows a teacher's course students as three entry images, one for each student category, and
 * opens a filtered list when an image is tapped. setup() registers the click handler and then
 * sends three searches with types "0", "1" and "2". Each reply shows or hides only the image for
 * its own type, so the order in which replies arrive does not matter. The course id and name come
 * from the host TeacherCourseActivity in onAttach and are passed on to StuManageActivity when an
 * image is clicked.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.SearchSchoolStuBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StuManageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_our_school_stu)
    ImageView iv_our_school_stu;
    @BindView(R.id.iv_no_our_school_stu)
    ImageView iv_no_our_school_stu;
    @BindView(R.id.iv_not_school_stu)
    ImageView iv_not_school_stu;
    /**
     * Course id kept as a string because it is only ever sent as a request parameter or an intent
     * extra.
     */
    private String mCourseId;
    private String mCourseName;

    public StuManageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes the host is a TeacherCourseActivity; any other host throws
        // ClassCastException here. The empty-string prefix turns the id into text, so 42 becomes
        // "42".
        mCourseId=""+((TeacherCourseActivity)activity).getCourseId();
        mCourseName=((TeacherCourseActivity)activity).getCourseName();
    }

    @Override
    protected void setup(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // Click handling has to be set up before the data arrives, because the images are tapped
        // independently of the searches.
        ViewHelper.click(this, iv_no_our_school_stu,iv_our_school_stu,iv_not_school_stu);
        // The three calls run concurrently, and each one controls only its own image.
        newData("0");
        newData("1");
        newData("2");
    }

    /**
     * Searches the course's students of one category with an empty search term, and uses only
     * whether the list is empty to decide whether to show that category's image.
     */
    private void newData(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId",mCourseId);
        map.put("search","");
        map.put("type",type);
        Net.build(new ConstantNetUtils().SEARCH_SCHOOL_STU, map, new NetCallBack<Result<SearchSchoolStuBean>>() {
            @Override
            public void onResponse(Result<SearchSchoolStuBean> response, int id) {
                // Code "316" sends the user to LoginActivity, with CLEAR_TOP removing any copy of
                // it already on the stack, instead of updating the images.
                if ("316".equals(response.getCode())) {
                    Intent intent=new Intent(LeXunApplication.get(),LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Example: type "1" with three students makes iv_no_our_school_stu visible,
                    // and with zero students makes it GONE. Any type other than "0" or "1" falls
                    // through to iv_not_school_stu.
                    if (response.getData().getStudents().size()>0){
                        if (type.equals("0")){
                            iv_our_school_stu.setVisibility(View.VISIBLE);
                        }else if (type.equals("1")){
                            iv_no_our_school_stu.setVisibility(View.VISIBLE);
                        }else {
                            iv_not_school_stu.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (type.equals("0")){
                            iv_our_school_stu.setVisibility(View.GONE);
                        }else if (type.equals("1")){
                            iv_no_our_school_stu.setVisibility(View.GONE);
                        }else {
                            iv_not_school_stu.setVisibility(View.GONE);
                        }
                    }
                }

            }
            @Override
            public void myError(Call call, Exception e, int id) {

            }

        });
    }

    @Override
    public void onClick(View v) {
        // The "school" extra matches the search type that controls the tapped image:
        // iv_our_school_stu is "0", iv_no_our_school_stu is "1" and iv_not_school_stu is "2".
        switch (v.getId()){
            case R.id.iv_our_school_stu:
                Intent intent=new Intent(getActivity(),StuManageActivity.class);
                intent.putExtra("courseId",mCourseId);
                intent.putExtra("courseName",mCourseName);
                intent.putExtra("school","0");
                startActivity(intent);
                break;
            case R.id.iv_no_our_school_stu:
                Intent intent1=new Intent(getActivity(),StuManageActivity.class);
                intent1.putExtra("courseId",mCourseId);
                intent1.putExtra("courseName",mCourseName);
                intent1.putExtra("school","1");
                startActivity(intent1);
                break;
            case R.id.iv_not_school_stu:
                Intent intent2=new Intent(getActivity(),StuManageActivity.class);
                intent2.putExtra("courseId",mCourseId);
                intent2.putExtra("courseName",mCourseName);
                intent2.putExtra("school","2");
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_manage;
    }
}
