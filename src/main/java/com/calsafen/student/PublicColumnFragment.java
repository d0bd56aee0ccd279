/*
 * Lists course announcements taken from the host ClassDetailActivity, without any request of its
 * own. setup shows the list, or the empty text when there are no items. A row tap opens
 * PublicColumnDetailActivity with that item's id as "publicId".
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.CourseAccAdapter;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.domain.CourseAnnouncementBean;
import com.calsafen.common.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共专栏fragment
 */
public class PublicColumnFragment extends BaseFragment {
    @BindView(R.id.lv_public)
    MyListView lv_public;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private List<CourseAnnouncementBean> mCourseAnnouncementList;
    private CourseAccAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publiccolumn;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With any other host the list stays null and setup puts an empty list in its place.
        if (activity instanceof ClassDetailActivity) {
            // The fragment keeps the reference it is given and does not copy the list itself.
            mCourseAnnouncementList = ((ClassDetailActivity) activity).getPublicCommentData();
        }
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        if (mCourseAnnouncementList == null) {
            mCourseAnnouncementList = new ArrayList<>();
        }
        mAdapter = new CourseAccAdapter(getActivity());
        newData();
    }

    private void newData() {
        // The list is shown once, at setup; later changes in the host's list are not re-read here.
        if (mCourseAnnouncementList.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            lv_public.setVisibility(View.VISIBLE);
            mAdapter.setData(mCourseAnnouncementList);
            lv_public.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            lv_public.setVisibility(View.GONE);
        }
        lv_public.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PublicColumnDetailActivity.class);
                // The id becomes a String, matching the getStringExtra read in
                // PublicColumnDetailActivity.
                intent.putExtra("publicId", "" + mCourseAnnouncementList.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
