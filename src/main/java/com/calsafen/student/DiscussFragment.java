/*
 * Shows a course's discussion posts in pages of ten inside a pull-to-refresh layout, taking the
 * course id and status from its ClassDetailActivity host. setup creates the adapter and lists,
 * sends the page-one request through newData and installs the pull listeners. Pull-down calls
 * newData again, and pull-up advances mCurrentPage and calls loadMore. mDiscussList collects every
 * loaded row and backs item clicks, which open MyProActivity. A result code of "316" opens
 * LoginActivity and finishes the host instead of showing data.
 */
package com.calsafen.student;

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
import com.calsafen.common.adapter.DiscussListAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.DiscussListBean;
import com.calsafen.common.domain.ProblemListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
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

public class DiscussFragment extends BaseFragment {
    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Sent as cbiId on every list request and forwarded as courseId when a post is opened.
     */
    private int mCourseId;
    private String mStatus;
    private List<DiscussListBean> mDiscussList;
    private List<DiscussListBean> mItemData;
    private DiscussListAdapter mAdapter;
    /**
     * Last page requested; newData's answer puts it back to 1, and load-more raises it before each
     * request.
     */
    private int mCurrentPage=1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails if this fragment is attached to any other activity type.
        ClassDetailActivity activity1= (ClassDetailActivity) activity;
        mCourseId =activity1.getCourseId();
        mStatus=activity1.getmStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss;
    }
    @Override
    protected void setup(View parent, @Nullable Bundle savedInstanceState) {
        super.setup(parent, savedInstanceState);
        // Created once and reused by every later response; each answer only swaps its data.
        mAdapter = new DiscussListAdapter(getActivity());
        // Both lists must exist before newData() runs, because its answer clears mDiscussList.
        mDiscussList = new ArrayList<>();
        mItemData = new ArrayList<>();
        // The classic header and footer are the pull-down and pull-up indicators that trigger
        // refresh and load-more.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // newData also installs the item click listener, so rows become clickable once the first
        // request has been sent.
        newData();
        refresh();
    }

    private void newData() {
        // mDiscussList is cleared, and paging starts again at page 1, when the answer arrives, so
        // it keeps the shown rows while the request is under way or when it fails.
        Map<String, String> map = new HashMap<>();
        // Always asks for page 1 with ten rows, whatever mCurrentPage holds.
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbiId", mCourseId+"");
        map.put("currentPage", "1");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().DISCUSSLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void myError(Call call, Exception e, int code) {
            }

            @Override
            public void onResponse(Result<ProblemListBean> result, int code) {
                // "316" is handled before the data is touched, so getData is never read for that
                // code.
                if ("316".equals(result.getCode())) {
                    // The answer may arrive after the fragment has left its activity; without this
                    // check, both startActivity and finish would fail on a detached fragment.
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    mDiscussList.clear();
                    mCurrentPage = 1;
                    // On an empty first page only visibility changes; the adapter and its data are
                    // not touched.
                    if (result.getData().getDiscussList().size() <= 0) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        mDiscussList.addAll(result.getData().getDiscussList());
                        // The adapter receives the same page that was added to mDiscussList. Item
                        // positions in both must stay aligned.
                        mAdapter.setData(result.getData().getDiscussList());
                        // The adapter is reattached on every non-empty refresh, so the list
                        // redraws from its first row.
                        lv_pro.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Each newData call installs a fresh listener, which replaces the previous one on the
        // ListView.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                // The position i indexes mDiscussList, which holds every loaded page in display
                // order.
                intent.putExtra("proId", mDiscussList.get(i).getId() + "");
                intent.putExtra("proTime", mDiscussList.get(i).getCreateTimeStr());
                intent.putExtra("proContent", mDiscussList.get(i).getContent());
                // The course id goes out as a string, matching the other string extras
                // MyProActivity receives.
                intent.putExtra("courseId", mCourseId+"");
                intent.putExtra("status", mStatus);
                intent.putExtra("title","讨论区");
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes 2000 ms after the pull, whether or not the answer has arrived
                // by then.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer closes after the same fixed 2000 ms delay, independent of the
                // request.
                refreshlayout.finishLoadmore(2000);
                // The page is advanced before the request and stepped back on error, so the next
                // load asks for the failed page again.
                mCurrentPage++;
                loadMore(mCurrentPage);
            }
        });

    }
    /**
     * Fetches one page and appends it to mDiscussList. For example, after a refresh mCurrentPage
     * is 1, so the first pull-up asks for page 2, and up to ten more rows give at most twenty in
     * total. mItemData is emptied first, so it holds only this page's rows.
     */
    private void loadMore(int page) {
        mItemData.clear();
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbiId", mCourseId+"");
        map.put("currentPage",page+"");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().DISCUSSLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void myError(Call call, Exception e, int code) {
                mCurrentPage--;
            }

            @Override
            public void onResponse(Result<ProblemListBean> result, int code) {
                if ("316".equals(result.getCode())) {
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    // An empty page beyond the first falls to the else branch, which appends
                    // nothing and leaves the list as shown.
                    if (result.getData().getDiscussList().size() <= 0 && mCurrentPage==1) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        mItemData.addAll(result.getData().getDiscussList());
                        mDiscussList.addAll(mItemData);
                        // Unlike newData, this hands the adapter the whole accumulated list rather
                        // than just the new page.
                        mAdapter.setData(mDiscussList);
                        mAdapter.notifyDataSetChanged();

                    }
                }

            }
        });
    }

}
