/*
 * Shows the signed-in user's questions for the course in the host activity as a pull-to-refresh
 * list, with a text shown instead when there are none. setup creates the adapter, runs a first
 * fetch through newData, then installs the refresh listener, which fetches again. Each fetch fills
 * mDiscussList and the adapter from the response. A row tap opens MyProActivity for result with
 * request code 0x53, and coming back from it fetches again.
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
import com.calsafen.common.adapter.ProblemListAdapter;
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
import com.calsafen.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的问题列表
 */
public class MyVideoProFragment extends BaseFragment {
    /**
     * These three view fields are filled by MyVideoProFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ProblemListAdapter mAdapter;
    private String mCourseId;
    /**
     * Rows of the last non-empty response, read by the row click handler at the tapped position;
     * it is filled from the same list given to the adapter, so positions line up.
     */
    private List<DiscussListBean> mDiscussList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pro;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a VideoPlayerActivity; any other host throws
        // ClassCastException here. The id is read once and reused by every fetch and passed on to
        // the detail screen.
        mCourseId = ((VideoPlayerActivity) activity).getmCourseId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are not checked, so any return from the screen started with 0x53
        // triggers a new fetch.
        if (requestCode == 0x53) {//从问题详情返回后刷新
            newData();
        }
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        mAdapter = new ProblemListAdapter(getActivity());
        mDiscussList = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The first fetch starts here; refresh only installs the listener for later pulls.
        newData();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms whatever the request does, so it does not wait
                // for the response.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbiId", mCourseId);
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        // Only page one of up to 50 items is requested: a user with 60 questions sees the first
        // 50.
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        Net.build(new ConstantNetUtils().PROLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void onResponse(Result<ProblemListBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    //登录失效，重新登录
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // CLEAR_TASK only takes effect together with NEW_TASK; together they clear the
                    // task, so back does not return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // An empty result only swaps visibility; mDiscussList keeps its previous
                    // contents.
                    if (response.getData().getDiscussList().size() > 0) {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        // Clearing before addAll replaces the old rows instead of appending, so
                        // positions stay equal to the adapter's.
                        mDiscussList.clear();
                        mDiscussList.addAll(response.getData().getDiscussList());
                        mAdapter.setData(response.getData().getDiscussList());
                        lv_pro.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
        // The listener is set again on each fetch, replacing the previous one.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                // Concatenating with an empty string turns the id into a String, whatever its
                // type.
                intent.putExtra("proId", "" + mDiscussList.get(position).getId());
                intent.putExtra("proTime", mDiscussList.get(position).getCreateTimeStr());
                intent.putExtra("proContent", mDiscussList.get(position).getContent());
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("title", "我的问题");
                startActivityForResult(intent, 0x53);
            }
        });
    }
}
