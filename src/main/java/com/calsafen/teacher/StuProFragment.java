/*
 * Lists the questions students posted in a course, with pull-to-refresh and paged loading. setup()
 * builds the adapter and both row lists, loads page 1 through newData(), then installs the refresh
 * and load-more listeners. A refresh reloads page 1 and resets the page counter; a load-more
 * fetches the next page through loadMore() and appends its rows. mProList is shared by both paths
 * and by the item-click handler, which uses it to open MyProActivity for the tapped question. Code
 * "316" in a reply sends the user to LoginActivity and finishes the host activity.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.StuProListAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.TeacherDiscussBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.student.MyProActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StuProFragment extends BaseFragment {

    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Last page requested; starts at 1 because newData() always loads page 1.
     */
    private int mCurrentPage=1;
    private StuProListAdapter mAdapter;
    private String mStatus;
    private int mCourseId;
    /**
     * Every row currently shown, in adapter order; the click handler reads from it by position.
     */
    private List<TeacherDiscussBean.ListBean> mProList;
    /**
     * Scratch buffer that holds only the page most recently fetched by loadMore().
     */
    private List<TeacherDiscussBean.ListBean> mItemData;

    public StuProFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both values come from the host, which must be a TeacherCourseActivity or the cast
        // throws.
        mCourseId=((TeacherCourseActivity)activity).getCourseId();
        mStatus=((TeacherCourseActivity)activity).getmStatus();
}

    @Override
    protected void setup(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // The adapter and lists must exist before newData(), because its callback writes into
        // them.
        mAdapter=new StuProListAdapter(getActivity());
        mProList=new ArrayList<>();
        mItemData=new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // newData() also installs the item-click listener, so a row is clickable only after this
        // call.
        newData();
        refresh();
    }

    private void newData() {
        // Item clicks index mProList by position, so it must hold the same rows, in the same
        // order, as the adapter. It is therefore cleared only when the new page arrives.
        Map<String, String> map = new HashMap<>();
        map.put("onlyMe","false");
        map.put("courseId",""+mCourseId);
        map.put("isAnswer","0");
        // Always page 1 with 10 rows, whatever mCurrentPage holds; this is the reset path.
        map.put("currentPage","1");
        map.put("pageSize","10");
        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {
            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    // getActivity() is called here on the assumption that the fragment is still
                    // attached when the reply arrives.
                    getActivity().finish();
                } else if (!"200".equals(response.getCode())) {
                    // Any code other than "200" or "316" only shows the server's message, and the
                    // list stays as it was.
                    ToastUtil.showLongToastCenter(response.getMessage());
                } else {
                    mProList.clear();
                    // When the list is empty, mProList has already been cleared, the ListView is
                    // hidden and the no-data text is shown.
                    if (response.getData().getList().size()<=0){
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }else {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        mProList.addAll(response.getData().getList());
                        mAdapter.setData(response.getData().getList());
                        // The adapter is set again on every page-1 load and given the reply's own
                        // list, while mProList receives a copy of the same rows.
                        lv_pro.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }

        });
        // The click position indexes mProList. The chosen question's id, time and content go to
        // MyProActivity along with the course id and status.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), MyProActivity.class);
                intent.putExtra("proId",""+mProList.get(position).getId());
                intent.putExtra("courseId",""+mCourseId);
                intent.putExtra("proTime",mProList.get(position).getCreateTimeStr());
                intent.putExtra("proContent",mProList.get(position).getContent());
                intent.putExtra("status",mStatus);
                intent.putExtra("title","我的问题");
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        // Pull-to-refresh sets the counter to 1 so that the next load-more asks for page 2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner stops after 2000 ms whether or not the request has finished.
                refreshlayout.finishRefresh(2000);
                mCurrentPage=1;
                newData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The counter is advanced before the request is sent, and the error callback
                // steps it back.
                mCurrentPage++;
                loadMore(mCurrentPage);
            }
        });
    }

    /**
     * Fetches one page and appends its rows to mProList. Example: after pages 1 and 2 return 10
     * rows each, the list holds 20 rows and the next load-more asks for page 3.
     */
    private void loadMore(final int page) {
        // Cleared first so that only this page's rows are appended to mProList below.
        mItemData.clear();
        Map<String, String> map = new HashMap<>();
        map.put("onlyMe","false");
        map.put("courseId",""+mCourseId);
        map.put("isAnswer","0");
        map.put("currentPage",""+page);
        map.put("pageSize","10");
        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {
            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                } else if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                } else {
                    // An empty reply hides the list only while mCurrentPage is 1. On later pages
                    // the empty result is appended as zero rows, and the list stays unchanged.
                    if (response.getData().getList().size()<=0&&StuProFragment.this.mCurrentPage==1){
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }else {
                        mItemData.addAll(response.getData().getList());
                        mProList.addAll(mItemData);
                        // From here on the adapter shows mProList itself, so the click positions
                        // keep matching it.
                        mAdapter.setData(mProList);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Example: if the request for page 3 fails, the counter drops back to 2, and the
                // next load-more asks for page 3 again.
                StuProFragment.this.mCurrentPage--;
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_pro;
    }
}
