/*
 * Shows a course's catalog as an expandable list, with catalog sections as groups and their
 * lessons as children. On setup it requests the catalog for the host activity's course id and
 * copies each section's lessons into a parallel per-group list. It marks a section finished when
 * every lesson reports a finished video, then hands both lists to the adapter. Tapping a video
 * lesson records a watch and opens the mini player, unless the course status read at attach time
 * is "finish". Only one group stays expanded at a time.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.TeacherCataExpandListViewAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CatalogsBean;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.domain.TeacherCataBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.student.MiniVideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeacherCataFragment extends BaseFragment {

    @BindView(R.id.lv_expand)
    ExpandableListView lv_expand;

    /**
     * One inner list per catalog section, in the same order as mCourseCatalogList, so a
     * (groupPosition, childPosition) pair from the list view indexes a lesson here directly.
     */
    private List<List<ListBean>> mChildListData;
    private List<CatalogsBean> mCourseCatalogList;
    /**
     * Every lesson of every section, flattened in section order and then stored through
     * SpUtils.setmUrlList.
     */
    private List<ListBean> mUrlList;
    private List<ListBean> mChildListDataItem;
    private List<CatalogsBean> mTempCatalog;
    private TeacherCataExpandListViewAdapter mExpandAdapter;
    private String mStatus;
    private int finishedCount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The status is read once, at attach time. The host must be a TeacherCourseActivity,
        // because any other activity makes the cast throw, and the value is whatever its course
        // detail held at that moment.
        mStatus = ((TeacherCourseActivity) activity).getmStatus();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_cata;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // The lists and the adapter are created before newData because its response callback
        // clears and fills them and attaches the adapter.
        mChildListData = new ArrayList<List<ListBean>>();
        mCourseCatalogList = new ArrayList<CatalogsBean>();
        mUrlList = new ArrayList<ListBean>();
        mTempCatalog = new ArrayList<CatalogsBean>();

        mExpandAdapter = new TeacherCataExpandListViewAdapter(getActivity());

        newData();

        clickListener();

    }

    private void newData() {

        lv_expand.setGroupIndicator(null);
        lv_expand.setCacheColorHint(0);

        Map<String, String> map = new HashMap<String, String>();
        if (context instanceof TeacherCourseActivity) {
            map.put("courseId", String.valueOf(((TeacherCourseActivity) context).getCourseId()));
        }
        Net.buildGet(new ConstantNetUtils().TEACHER_CATALOGS, map, new NetCallBack<Result<TeacherCataBean>>() {
            @Override
            public void onResponse(Result<TeacherCataBean> result, int requestCode) {
                // A result code of 316 sends the user to the login screen in a fresh task and
                // skips the rest of the response.
                if ("316".equals(result.getCode())) {
                    Intent intent2 = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent2);
                    return;
                }
                // The lists are cleared before the null check, so a response with no data or no
                // catalogs leaves both lists empty and returns without touching the adapter.
                mChildListData.clear();
                mCourseCatalogList.clear();
                if (result.getData() == null || result.getData().getCatalogs() == null) return;
                mCourseCatalogList.addAll(result.getData().getCatalogs());

                for (int i = 0; i < mCourseCatalogList.size(); i++) {
                    mChildListDataItem = new ArrayList<ListBean>();
                    finishedCount = 0;
                    //内部课时的数据
                    for (int j = 0; j < mCourseCatalogList.get(i).getList().size(); j++) {

                        mChildListDataItem.add(mCourseCatalogList.get(i).getList().get(j));
                        if (1 == mCourseCatalogList.get(i).getList().get(j).getVideoIsFinish()) {
                            finishedCount++;
                        }
                        // The check runs after each lesson, so the flag is set once the count
                        // reaches the section size. For example, three lessons that all have
                        // videoIsFinish 1 give counts 1, 2, 3, and then 3 == 3. A section with no
                        // lessons never enters the loop and is never marked finished.
                        if (finishedCount == mCourseCatalogList.get(i).getList().size()) {
                            mCourseCatalogList.get(i).setFinish(true);
                        }
                    }

                    mUrlList.addAll(mChildListDataItem);
                    mChildListData.add(mChildListDataItem);
                }
                SpUtils.setmUrlList(mUrlList);

                mExpandAdapter.setData(mCourseCatalogList, mChildListData);
                lv_expand.setAdapter(mExpandAdapter);
                mExpandAdapter.notifyDataSetChanged();

            }

            @Override
            public void myError(Call call, Exception e, int requestCode) {

            }
        });

    }

    private void clickListener() {
        lv_expand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Returning false lets the list do its default expand or collapse on a group tap.
                return false;
            }
        });

        lv_expand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Once the course status is "finish", any lesson tap only shows a toast saying the
                // course has ended.
                if ("finish".equals(mStatus)) {
                    ToastUtil.showLongToastCenter("本课程已结课");
                    return false;
                }
                // Only class type 1 opens the player; every other type shows a toast telling the
                // user the lesson is taught offline in class.
                if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 1) {
                    Intent intent = new Intent(getActivity(), MiniVideoPlayerActivity.class);
                    // The fluent-resolution URL is added only when the resolutions object exists;
                    // otherwise the player gets no videoUrlFluent extra.
                    if (mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson() != null) {
                        intent.putExtra("videoUrlFluent", mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson().getFluencyModel());
                    }
                    intent.putExtra("videoUrl",mChildListData.get(groupPosition).get(childPosition).getTeachVideo());
                    intent.putExtra("className",mChildListData.get(groupPosition).get(childPosition).getTitle());
                    intent.putExtra("courseId", "" + mChildListData.get(groupPosition).get(childPosition).getCbiId());
                    SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPosition);
                    SpUtils.setInt(LeXunApplication.get(), "childPosition", childPosition);
                    //添加观看记录
                    addVideoWatch(groupPosition, childPosition);
                    // The watch record request goes out before the player starts, and the player
                    // is opened for a result with request code 123.
                    startActivityForResult(intent,123);

                } else {
                    ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
                }
                return false;
            }
        });

        lv_expand.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Collapsing every other group after an expand keeps at most one section open at a
                // time.
                for (int i = 0; i < mExpandAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        lv_expand.collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * Posts the lesson's id as catId and its course id to UPDATEVIDEOTIME. Both the response and
     * any error are ignored, so a failed record goes unnoticed.
     */
    private void addVideoWatch(int groupPosition, int childPosition) {
        Map<String, String> map = new HashMap<>();
        map.put("catId", "" + mChildListData.get(groupPosition).get(childPosition).getId());
        map.put("courseId", "" + mChildListData.get(groupPosition).get(childPosition).getCbiId());
        Net.build(new ConstantNetUtils().UPDATEVIDEOTIME, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result result, int requestCode) {
            }

            @Override
            public void myError(Call call, Exception e, int requestCode) {
            }
        });
    }


}
